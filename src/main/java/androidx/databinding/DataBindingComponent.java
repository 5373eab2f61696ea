package androidx.databinding;

/**
 * Written by Android's data-binding compiler in an app build; the bindings only pass it on.
 * This build runs no such compiler, so the empty interface stands here.
 */
public interface DataBindingComponent {
}

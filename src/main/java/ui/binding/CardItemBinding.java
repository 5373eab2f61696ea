/*
 * Declares the binding type for the view_selection layout: a card holding an image, a text view
 * and a view stub, plus an untyped item value that subclasses store through setItem. Static
 * factories inflate the layout or bind an existing view through ViewDataBinding, and use the
 * default binding component when none is given. The getter methods return the same view fields and
 * the item under names taken from the layout ids, so both naming styles reach one object.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Stores the four views the subclass resolved; the stub arrives wrapped in a ViewStubProxy, so
   * its content can still be reached through the proxy after it inflates.
   */
  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatImageView imageView, AppCompatTextView textView,
      ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
    this.viewStub = viewStub;
  }

  /**
   * CardItemBindingImpl writes this in setItem and reads it in executeBindings; it stays null
   * until setItem is called.
   */
  public Object mItem;

  public final MaterialCardView cardView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  public final ViewStubProxy viewStub;

  /**
   * CardItemBindingImpl stores the value in mItem, sets the item dirty bit and requests a rebind.
   */
  public abstract void setItem(Object item);

    // Generated-style factories for layout view_selection.
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root supplies layout parameters and, when attachToRoot is true, also becomes the
        // parent of the inflated card.
        return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.view_selection, root, attachToRoot, component);
    }

    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false inflates the card detached, without parent layout parameters.
        return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.view_selection, null, false, component);
    }

    public static CardItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemBinding bind(View view, Object component) {
        // A null result from ViewDataBinding.bind passes through the cast as null.
        return (CardItemBinding) ViewDataBinding.bind(component, view, R.layout.view_selection);
    }

    /** txtSelect: the generated name, for callers written against the layout ids. */
    public AppCompatTextView getTxtSelect() {
        return textView;
    }

    /** ivError: the generated name, for callers written against the layout ids. */
    public AppCompatImageView getIvError() {
        return imageView;
    }

    /** item: the generated name, for callers written against the layout ids. */
    public Object getItem() {
        // Returns null until setItem has run.
        return mItem;
    }
}

package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for a card binding whose content comes from a view stub; the item is handed to the inflated
 * stub.
 */
public abstract class CardItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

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
   * Any object is accepted; setItem stores it and schedules a rebind.
   */
  public Object mItem;

  public final MaterialCardView cardView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  public final ViewStubProxy viewStub;

  /**
   * Implementations must store the item and mark it dirty so the stub's binding receives it.
   */
  public abstract void setItem(Object item);
}

/*
 * Binds the item_persons layout, whose root is a ConstraintLayout, to typed fields for a divider
 * and three text views. Either inflate overload inflates the layout and hands the root to bind.
 * bind casts the root into cardContainer, then finds divider, month_label_tv, month_tv and
 * persons_tv in turn, and constructs the binding only when all four are present.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemPersonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself under another name; it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * The field is typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthLabelTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView personsTv;

  private ItemPersonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull View divider,
      @NonNull TextView monthLabelTv, @NonNull TextView monthTv, @NonNull TextView personsTv) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.monthLabelTv = monthLabelTv;
    this.monthTv = monthTv;
    this.personsTv = personsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes only the layout params; attachment is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonsBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException before any lookup when the root is not a
    // ConstraintLayout.
    ConstraintLayout cardContainer = (ConstraintLayout) rootView;

    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.month_label_tv;
      // A break here means divider was found and month_label_tv was not, so the message will name
      // month_label_tv.
      TextView monthLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (monthLabelTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.persons_tv;
      TextView personsTv = ViewBindings.findChildViewById(rootView, id);
      if (personsTv == null) {
        break missingId;
      }

      return new ItemPersonsBinding((ConstraintLayout) rootView, cardContainer, divider,
          monthLabelTv, monthTv, personsTv);
    }
    // This turns the int id into a resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

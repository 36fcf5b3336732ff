/*
 * Inflates or wraps the item_add_document layout and resolves its six named child views, with the
 * ConstraintLayout root held privately behind getRoot(). Both inflate overloads route into bind,
 * which looks the views up in field order. It builds an instance only when all six were found, and
 * otherwise throws a NullPointerException that names the first missing id.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemAddDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.attachment_containter_cl by a lookup among the root's descendants, so it is a
   * separate view from the root even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout attachmentContainterCl;

  @NonNull
  public final CardView attachmentCv;

  @NonNull
  public final ImageButton moreIb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView typeIv;

  private ItemAddDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentContainterCl, @NonNull CardView attachmentCv,
      @NonNull ImageButton moreIb, @NonNull TextView nameTv, @NonNull TextView sizeTv,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.attachmentContainterCl = attachmentContainterCl;
    this.attachmentCv = attachmentCv;
    this.moreIb = moreIb;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_add_document, parent, false);
    // With attachToParent true, a null parent would fail at addView, so that combination needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the exception names: if both more_ib and type_iv are
      // missing, more_ib is reported.
      id = R.id.attachment_containter_cl;
      ConstraintLayout attachmentContainterCl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainterCl == null) {
        break missingId;
      }

      id = R.id.attachment_cv;
      CardView attachmentCv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCv == null) {
        break missingId;
      }

      id = R.id.more_ib;
      ImageButton moreIb = ViewBindings.findChildViewById(rootView, id);
      if (moreIb == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast makes a root of any class other than
      // ConstraintLayout fail with ClassCastException.
      return new ItemAddDocumentBinding((ConstraintLayout) rootView, attachmentContainterCl,
          attachmentCv, moreIb, nameTv, sizeTv, typeIv);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

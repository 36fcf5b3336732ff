/*
 * Holds typed references to the views of the item_date_contact layout: text views, several image
 * views, a row of logos and the surrounding containers. Both inflate overloads inflate the layout
 * and hand the root to bind, which callers can also use on a view they already have. bind checks
 * twelve child ids in a fixed order and throws on the first one absent, naming it; only when all
 * are present does it construct the holder. itemReceiptRl is the root view itself, so reading it
 * is the same as calling getRoot.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemDateContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactImposibleTv;

  @NonNull
  public final RelativeLayout itemReceiptRl;

  @NonNull
  public final RelativeLayout leftColumnRl;

  @NonNull
  public final LinearLayout logosLl;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ImageView skypeIv;

  @NonNull
  public final ImageView smsIv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ImageView whatupIv;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private ItemDateContactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactImposibleTv, @NonNull RelativeLayout itemReceiptRl,
      @NonNull RelativeLayout leftColumnRl, @NonNull LinearLayout logosLl,
      @NonNull RelativeLayout mainDataRl, @NonNull TextView nameTv, @NonNull ImageView phoneIv,
      @NonNull TextView phoneTv, @NonNull View separatorLine, @NonNull ImageView skypeIv,
      @NonNull ImageView smsIv, @NonNull TextView typeTv, @NonNull ImageView whatupIv) {
    this.rootView = rootView;
    this.contactImposibleTv = contactImposibleTv;
    this.itemReceiptRl = itemReceiptRl;
    this.leftColumnRl = leftColumnRl;
    this.logosLl = logosLl;
    this.mainDataRl = mainDataRl;
    this.nameTv = nameTv;
    this.phoneIv = phoneIv;
    this.phoneTv = phoneTv;
    this.separatorLine = separatorLine;
    this.skypeIv = skypeIv;
    this.smsIv = smsIv;
    this.typeTv = typeTv;
    this.whatupIv = whatupIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here; the flag is honoured by the explicit
    // addView below instead.
    View root = inflater.inflate(R.layout.item_date_contact, parent, false);
    // Requires a non-null parent when true; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order: contact_imposible_tv, left_column_rl, logos_ll, main_data_rl,
    // name_tv, phone_iv, phone_tv, separator_line, skype_iv, sms_iv, type_tv, whatup_iv; only the
    // first one missing is reported.
    missingId: {
      id = R.id.contact_imposible_tv;
      TextView contactImposibleTv = ViewBindings.findChildViewById(rootView, id);
      if (contactImposibleTv == null) {
        break missingId;
      }

      // No id lookup for the item view: the root view fills that field, and the cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout itemReceipt = (RelativeLayout) rootView;

      id = R.id.left_column_rl;
      RelativeLayout leftColumnRl = ViewBindings.findChildViewById(rootView, id);
      if (leftColumnRl == null) {
        break missingId;
      }

      id = R.id.logos_ll;
      LinearLayout logosLl = ViewBindings.findChildViewById(rootView, id);
      if (logosLl == null) {
        break missingId;
      }

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_iv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.skype_iv;
      ImageView skypeIv = ViewBindings.findChildViewById(rootView, id);
      if (skypeIv == null) {
        break missingId;
      }

      id = R.id.sms_iv;
      ImageView smsIv = ViewBindings.findChildViewById(rootView, id);
      if (smsIv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.whatup_iv;
      ImageView whatupIv = ViewBindings.findChildViewById(rootView, id);
      if (whatupIv == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as itemReceipt, so both refer to the same view
      // object.
      return new ItemDateContactBinding((RelativeLayout) rootView, contactImposibleTv, itemReceipt,
          leftColumnRl, logosLl, mainDataRl, nameTv, phoneIv, phoneTv, separatorLine, skypeIv,
          smsIv, typeTv, whatupIv);
    }
    // Only a break reaches here, so id is the id that failed; e.g. if every view up to phone_tv
    // exists but separator_line does not, the exception names separator_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

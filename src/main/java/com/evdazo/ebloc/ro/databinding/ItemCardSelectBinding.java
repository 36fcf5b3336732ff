/*
 * Binds the item_card_select layout, whose root is a RelativeLayout, to typed fields. inflate
 * creates the views and passes the root to bind. bind looks up nine children by id and casts the
 * root into itemCardRl. The first id it cannot find ends the lookups with a NullPointerException
 * carrying that id's resource name. getRoot and itemCardRl return the same RelativeLayout.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemCardSelectBinding implements ViewBinding {
  /**
   * Same object as itemCardRl; unlike the other bindings here, the root is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardLogoIv;

  @NonNull
  public final TextView cardNumberTv;

  @NonNull
  public final TextView expDateTv;

  /**
   * Not found by id: bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout itemCardRl;

  @NonNull
  public final RelativeLayout mainDataRl;

  /**
   * Held in the same binding as radioBtn; nothing in this class links the two buttons to each
   * other.
   */
  @NonNull
  public final RadioButton newCardRadioBtn;

  @NonNull
  public final RelativeLayout newCardRl;

  @NonNull
  public final TextView newCardTv;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is its only caller, after all nine lookups have succeeded.
   */
  private ItemCardSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardLogoIv,
      @NonNull TextView cardNumberTv, @NonNull TextView expDateTv,
      @NonNull RelativeLayout itemCardRl, @NonNull RelativeLayout mainDataRl,
      @NonNull RadioButton newCardRadioBtn, @NonNull RelativeLayout newCardRl,
      @NonNull TextView newCardTv, @NonNull RadioButton radioBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardLogoIv = cardLogoIv;
    this.cardNumberTv = cardNumberTv;
    this.expDateTv = expDateTv;
    this.itemCardRl = itemCardRl;
    this.mainDataRl = mainDataRl;
    this.newCardRadioBtn = newCardRadioBtn;
    this.newCardRl = newCardRl;
    this.newCardTv = newCardTv;
    this.radioBtn = radioBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes then produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the addView below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved top to bottom and the first absent one is reported: without both exp_date_tv
   * and title_tv, the message names exp_date_tv.
   */
  @NonNull
  public static ItemCardSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_logo_iv;
      // Searches below rootView; a view with this id but not an ImageView throws
      // ClassCastException at this assignment instead of giving null.
      ImageView cardLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoIv == null) {
        break missingId;
      }

      id = R.id.card_number_tv;
      TextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }

      id = R.id.exp_date_tv;
      TextView expDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expDateTv == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a RelativeLayout throws ClassCastException
      // here, after the first three lookups have passed.
      RelativeLayout itemCardRl = (RelativeLayout) rootView;

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.new_card_radio_btn;
      RadioButton newCardRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCardRadioBtn == null) {
        break missingId;
      }

      id = R.id.new_card_rl;
      RelativeLayout newCardRl = ViewBindings.findChildViewById(rootView, id);
      if (newCardRl == null) {
        break missingId;
      }

      id = R.id.new_card_tv;
      TextView newCardTv = ViewBindings.findChildViewById(rootView, id);
      if (newCardTv == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts the root again for the rootView argument, so rootView and itemCardRl end up pointing
      // at one view.
      return new ItemCardSelectBinding((RelativeLayout) rootView, cardLogoIv, cardNumberTv,
          expDateTv, itemCardRl, mainDataRl, newCardRadioBtn, newCardRl, newCardTv, radioBtn,
          titleTv);
    }
    // Gives the missing view's full resource name, such as com.evdazo.ebloc.ro:id/radio_btn,
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

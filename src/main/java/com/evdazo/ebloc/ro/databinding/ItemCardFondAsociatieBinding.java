/*
 * Gives typed access to the views of the item_card_fond_asociatie layout. inflate creates the
 * tree, optionally adds it to a parent, and then calls bind. bind fetches seven children by id and
 * fails with a NullPointerException on the first that is absent. The ConstraintLayout root serves
 * as both getRoot() and messageContainerCl.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemCardFondAsociatieBinding implements ViewBinding {
  /**
   * Shared with messageContainerCl; both hold the root cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout column1Rl;

  @NonNull
  public final RelativeLayout column2Rl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView fondAsocAmountTv;

  @NonNull
  public final CardView fondAsocCv;

  @NonNull
  public final TextView fondAsocNameTv;

  @NonNull
  public final RelativeLayout mainDataRl;

  /**
   * Comes from casting the root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  /**
   * Private; instances come from bind alone, after every lookup returned a view.
   */
  private ItemCardFondAsociatieBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout column1Rl, @NonNull RelativeLayout column2Rl,
      @NonNull TextView dateTv, @NonNull TextView fondAsocAmountTv, @NonNull CardView fondAsocCv,
      @NonNull TextView fondAsocNameTv, @NonNull RelativeLayout mainDataRl,
      @NonNull ConstraintLayout messageContainerCl) {
    this.rootView = rootView;
    this.column1Rl = column1Rl;
    this.column2Rl = column2Rl;
    this.dateTv = dateTv;
    this.fondAsocAmountTv = fondAsocAmountTv;
    this.fondAsocCv = fondAsocCv;
    this.fondAsocNameTv = fondAsocNameTv;
    this.mainDataRl = mainDataRl;
    this.messageContainerCl = messageContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardFondAsociatieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout_ attributes get no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardFondAsociatieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent; the manual addView below then requires parent
    // to be non-null when attaching.
    View root = inflater.inflate(R.layout.item_card_fond_asociatie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and the first absent id ends the block, so a layout lacking both
   * column1_rl and date_tv reports column1_rl.
   */
  @NonNull
  public static ItemCardFondAsociatieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids such as column1_rl, date_tv and main_data_rl are short shared names; the search is
      // limited to this root's descendants, so views with the same id elsewhere in the screen are
      // not picked up.
      id = R.id.column1_rl;
      RelativeLayout column1Rl = ViewBindings.findChildViewById(rootView, id);
      if (column1Rl == null) {
        break missingId;
      }

      id = R.id.column2_rl;
      RelativeLayout column2Rl = ViewBindings.findChildViewById(rootView, id);
      if (column2Rl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.fond_asoc_amount_tv;
      TextView fondAsocAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fondAsocAmountTv == null) {
        break missingId;
      }

      id = R.id.fond_asoc_cv;
      CardView fondAsocCv = ViewBindings.findChildViewById(rootView, id);
      if (fondAsocCv == null) {
        break missingId;
      }

      id = R.id.fond_asoc_name_tv;
      TextView fondAsocNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fondAsocNameTv == null) {
        break missingId;
      }

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once the seven
      // lookups have passed.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      return new ItemCardFondAsociatieBinding((ConstraintLayout) rootView, column1Rl, column2Rl,
          dateTv, fondAsocAmountTv, fondAsocCv, fondAsocNameTv, mainDataRl, messageContainerCl);
    }
    // Resolves the int id to its package:id/entry form, such as one ending in id/date_tv, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null handles to the views of the activity_search_assocations layout. inflate
 * builds the tree and hands its root to bind, which looks up each required id in a fixed order and
 * either builds the object through the private constructor or throws, naming the first id not
 * found.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivitySearchAssocationsBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final RecyclerView associationsRv;

  public final ImageView backIconIv;

  public final EditText searchEt;

  public final ImageView searchIconIv;

  public final RelativeLayout toolbarRl;

  /**
   * Private, so bind is the only way in, and it passes each view only after checking it for null.
   */
  private ActivitySearchAssocationsBinding(RelativeLayout rootView, RecyclerView associationsRv,
      ImageView backIconIv, EditText searchEt, ImageView searchIconIv, RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.associationsRv = associationsRv;
    this.backIconIv = backIconIv;
    this.searchEt = searchEt;
    this.searchIconIv = searchIconIv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAssocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAssocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind then checks,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_search_assocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAssocationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // A view with this id but not a RecyclerView throws ClassCastException at this assignment,
      // not the missing-view exception.
      id = R.id.associations_rv;
      RecyclerView associationsRv = ViewBindings.findChildViewById(rootView, id);
      if (associationsRv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_icon_iv;
      ImageView searchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconIv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivitySearchAssocationsBinding((RelativeLayout) rootView, associationsRv,
          backIconIv, searchEt, searchIconIv, toolbarRl);
    }
    // If, for example, search_et is absent, id still holds R.id.search_et here, and the message
    // ends in id/search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

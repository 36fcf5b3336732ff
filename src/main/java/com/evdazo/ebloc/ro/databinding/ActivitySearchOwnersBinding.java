/*
 * Binds the views of the activity_search_owners layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id and
 * throws with the first missing id's resource name if any is absent. The root must be a
 * RelativeLayout because bind casts it.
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

public final class ActivitySearchOwnersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ownersRv;

  @NonNull
  public final ImageView searchOwnersBackIconIv;

  @NonNull
  public final EditText searchOwnersSearchEt;

  @NonNull
  public final ImageView searchOwnersSearchIconIv;

  @NonNull
  public final RelativeLayout searchOwnersToolbarRl;

  private ActivitySearchOwnersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ownersRv, @NonNull ImageView searchOwnersBackIconIv,
      @NonNull EditText searchOwnersSearchEt, @NonNull ImageView searchOwnersSearchIconIv,
      @NonNull RelativeLayout searchOwnersToolbarRl) {
    this.rootView = rootView;
    this.ownersRv = ownersRv;
    this.searchOwnersBackIconIv = searchOwnersBackIconIv;
    this.searchOwnersSearchEt = searchOwnersSearchEt;
    this.searchOwnersSearchIconIv = searchOwnersSearchIconIv;
    this.searchOwnersToolbarRl = searchOwnersToolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOwnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOwnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false so the call returns the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_search_owners, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOwnersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in a fixed order and only the first missing one is reported. For example,
      // if owners_rv is found but search_owners_back_icon_iv is absent, id still holds the back
      // icon's id at the break, and the later ids are never looked up.
      id = R.id.owners_rv;
      RecyclerView ownersRv = ViewBindings.findChildViewById(rootView, id);
      if (ownersRv == null) {
        break missingId;
      }

      id = R.id.search_owners_back_icon_iv;
      ImageView searchOwnersBackIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchOwnersBackIconIv == null) {
        break missingId;
      }

      id = R.id.search_owners_search_et;
      EditText searchOwnersSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchOwnersSearchEt == null) {
        break missingId;
      }

      id = R.id.search_owners_search_icon_iv;
      ImageView searchOwnersSearchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchOwnersSearchIconIv == null) {
        break missingId;
      }

      id = R.id.search_owners_toolbar_rl;
      RelativeLayout searchOwnersToolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (searchOwnersToolbarRl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivitySearchOwnersBinding((RelativeLayout) rootView, ownersRv,
          searchOwnersBackIconIv, searchOwnersSearchEt, searchOwnersSearchIconIv,
          searchOwnersToolbarRl);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the error
    // message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

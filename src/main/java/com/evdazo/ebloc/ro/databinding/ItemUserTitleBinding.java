/*
 * Binds the item_user_title layout, a RelativeLayout root holding one TextView, to typed fields;
 * userTitleRl is the root itself and userTitleTv is the only view looked up by ID. inflate
 * delegates to bind, which throws when user_title_tv is absent.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemUserTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout userTitleRl;

  @NonNull
  public final TextView userTitleTv;

  /**
   * Private; bind is its only caller.
   */
  private ItemUserTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout userTitleRl, @NonNull TextView userTitleTv) {
    this.rootView = rootView;
    this.userTitleRl = userTitleRl;
    this.userTitleTv = userTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_user_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTitleBinding bind(@NonNull View rootView) {
    // The root view doubles as the title layout; only the text view has to be looked up.
    RelativeLayout userTitleRl = (RelativeLayout) rootView;

    // The cast above runs first, so a root of the wrong type throws a ClassCastException before
    // the text view is searched for.
    int id;
    missingId: {
      id = R.id.user_title_tv;
      TextView userTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userTitleTv == null) {
        break missingId;
      }

      return new ItemUserTitleBinding((RelativeLayout) rootView, userTitleRl, userTitleTv);
    }
    // The only ID this method can report is user_title_tv, as package:id/user_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

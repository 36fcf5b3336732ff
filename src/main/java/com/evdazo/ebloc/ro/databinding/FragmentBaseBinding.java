/*
 * Binds the fragment_base layout, whose root is a RelativeLayout, to one child reference, the
 * title TextView. Inflate builds the tree and passes its root to bind, which either finds the
 * title or throws with its resource name.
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

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleBaseFragment;

  private FragmentBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleBaseFragment) {
    this.rootView = rootView;
    this.titleBaseFragment = titleBaseFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root itself is returned. When a parent is given it only
    // supplies layout parameters, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a missing title_base_fragment leaves id holding that id and goes
    // straight to the throw. Otherwise the root is cast to RelativeLayout and wrapped.
    missingId: {
      id = R.id.title_base_fragment;
      TextView titleBaseFragment = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseFragment == null) {
        break missingId;
      }

      return new FragmentBaseBinding((RelativeLayout) rootView, titleBaseFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

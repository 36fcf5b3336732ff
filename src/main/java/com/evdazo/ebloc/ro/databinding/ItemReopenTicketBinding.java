/*
 * Binds the item_reopen_ticket layout: a ConstraintLayout root holding a FrameLayout, a progress
 * bar and a button. No field aliases the root; only getRoot returns it. bind finds loading_fl,
 * progressBar and reopen_tichet_btn in order and throws naming the first one that is absent, and
 * both inflate overloads finish in bind.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemReopenTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reopenTichetBtn;

  private ItemReopenTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingFl, @NonNull ProgressBar progressBar,
      @NonNull Button reopenTichetBtn) {
    this.rootView = rootView;
    this.loadingFl = loadingFl;
    this.progressBar = progressBar;
    this.reopenTichetBtn = reopenTichetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReopenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReopenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the next step attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reopen_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReopenTicketBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This is looked up only after loading_fl is found; a break here reports progressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reopen_tichet_btn;
      Button reopenTichetBtn = ViewBindings.findChildViewById(rootView, id);
      if (reopenTichetBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemReopenTicketBinding((ConstraintLayout) rootView, loadingFl, progressBar,
          reopenTichetBtn);
    }
    // This turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

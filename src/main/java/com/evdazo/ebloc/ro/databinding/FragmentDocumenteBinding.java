/*
 * Gives typed access to the six required child views of the fragment_documente layout, plus its
 * root, through final fields set once per instance. Both inflate overloads build the view tree and
 * then call bind. bind is also the only path for a tree inflated elsewhere: it looks up each view
 * by id in a fixed order and passes all of them to the private constructor. Instances have no
 * mutable state, so getRoot and the public fields return the same objects for the life of the
 * binding.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentDocumenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView documenteAsociatieCv;

  @NonNull
  public final RecyclerView documenteAsociatieRv;

  @NonNull
  public final ConstraintLayout documentsContentCl;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ConstraintLayout noAccessScreenCl;

  /**
   * Private, so the only way to get an instance is through bind, which calls it only after all six
   * lookups returned non-null views.
   */
  private FragmentDocumenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView documenteAsociatieCv, @NonNull RecyclerView documenteAsociatieRv,
      @NonNull ConstraintLayout documentsContentCl, @NonNull FrameLayout loadingFl,
      @NonNull ProgressBar loadingPb, @NonNull ConstraintLayout noAccessScreenCl) {
    this.rootView = rootView;
    this.documenteAsociatieCv = documenteAsociatieCv;
    this.documenteAsociatieRv = documenteAsociatieRv;
    this.documentsContentCl = documentsContentCl;
    this.loadingFl = loadingFl;
    this.loadingPb = loadingPb;
    this.noAccessScreenCl = noAccessScreenCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumenteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // while still returning the layout's own root, not the parent. Attaching is then a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_documente, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumenteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.documente_asociatie_cv;
      CardView documenteAsociatieCv = ViewBindings.findChildViewById(rootView, id);
      if (documenteAsociatieCv == null) {
        break missingId;
      }

      id = R.id.documente_asociatie_rv;
      RecyclerView documenteAsociatieRv = ViewBindings.findChildViewById(rootView, id);
      if (documenteAsociatieRv == null) {
        break missingId;
      }

      id = R.id.documents_content_cl;
      ConstraintLayout documentsContentCl = ViewBindings.findChildViewById(rootView, id);
      if (documentsContentCl == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.no_access_screen_cl;
      ConstraintLayout noAccessScreenCl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessScreenCl == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentDocumenteBinding((ConstraintLayout) rootView, documenteAsociatieCv,
          documenteAsociatieRv, documentsContentCl, loadingFl, loadingPb, noAccessScreenCl);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // form. For example, if loading_pb is absent, the first four lookups succeed and the message
    // ends with "id/loading_pb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

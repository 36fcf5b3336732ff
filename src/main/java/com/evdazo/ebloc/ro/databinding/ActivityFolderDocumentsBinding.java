/*
 * Inflates the activity_folder_documents layout and holds twelve of its views plus the
 * RelativeLayout root: two buttons, two RecyclerViews, two CardViews, two TextViews, a
 * FrameLayout, a ProgressBar, the back icon and the toolbar. Each inflate overload passes its
 * inflated root to bind. bind fetches the views one by one and hands them to the private
 * constructor only if every one exists.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityFolderDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDocumentBtn;

  @NonNull
  public final Button addDosarBtn;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final RecyclerView behindRv;

  @NonNull
  public final CardView documentsCv;

  @NonNull
  public final RecyclerView documentsRv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final CardView noDocumentsCv;

  @NonNull
  public final TextView noDocumentsTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Parameter order matches the order of lookups in bind, which is the only caller.
   */
  private ActivityFolderDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addDocumentBtn, @NonNull Button addDosarBtn, @NonNull ImageView backIconIv,
      @NonNull RecyclerView behindRv, @NonNull CardView documentsCv,
      @NonNull RecyclerView documentsRv, @NonNull TextView headerTv, @NonNull FrameLayout loadingFl,
      @NonNull ProgressBar loadingPb, @NonNull CardView noDocumentsCv,
      @NonNull TextView noDocumentsTv, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addDocumentBtn = addDocumentBtn;
    this.addDosarBtn = addDosarBtn;
    this.backIconIv = backIconIv;
    this.behindRv = behindRv;
    this.documentsCv = documentsCv;
    this.documentsRv = documentsRv;
    this.headerTv = headerTv;
    this.loadingFl = loadingFl;
    this.loadingPb = loadingPb;
    this.noDocumentsCv = noDocumentsCv;
    this.noDocumentsTv = noDocumentsTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the new root, which bind needs. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_folder_documents, parent, false);
    if (attachToParent) {
      // Manual attach: a null parent with attachToParent true fails here with NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A single null result leaves this block through break, so the constructor call at its end
    // runs only after all twelve lookups succeed.
    missingId: {
      id = R.id.add_document_btn;
      Button addDocumentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentBtn == null) {
        break missingId;
      }

      id = R.id.add_dosar_btn;
      Button addDosarBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDosarBtn == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.behind_rv;
      RecyclerView behindRv = ViewBindings.findChildViewById(rootView, id);
      if (behindRv == null) {
        break missingId;
      }

      id = R.id.documents_cv;
      CardView documentsCv = ViewBindings.findChildViewById(rootView, id);
      if (documentsCv == null) {
        break missingId;
      }

      id = R.id.documents_rv;
      RecyclerView documentsRv = ViewBindings.findChildViewById(rootView, id);
      if (documentsRv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      // Each view is checked on its own, so a missing loading_pb is still fatal even when
      // loading_fl was found.
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.no_documents_cv;
      CardView noDocumentsCv = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentsCv == null) {
        break missingId;
      }

      id = R.id.no_documents_tv;
      TextView noDocumentsTv = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentsTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new ActivityFolderDocumentsBinding((RelativeLayout) rootView, addDocumentBtn,
          addDosarBtn, backIconIv, behindRv, documentsCv, documentsRv, headerTv, loadingFl,
          loadingPb, noDocumentsCv, noDocumentsTv, toolbarRl);
    }
    // If every view is present except no_documents_tv, ten lookups pass and the eleventh breaks
    // out. id then equals R.id.no_documents_tv, whose package:type/entry name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, an unchecked exception, so callers of bind
    // or inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

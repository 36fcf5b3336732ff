/*
 * Wraps the bottom_sheet_detalii_factura layout, a RelativeLayout root with thirty-two required
 * child views, in typed references. inflate creates the tree, using the parent only for layout
 * params, optionally adds the tree to the parent, and passes the root to bind. bind searches for
 * the children one id at a time in alphabetical id order. It throws a NullPointerException naming
 * the first id not found, and otherwise calls the private constructor, so no binding exists with a
 * missing view. The public final fields then give callers direct access to each view for as long
 * as they keep the binding.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class BottomSheetDetaliiFacturaBinding implements ViewBinding {
  /**
   * Whatever view bind receives must be a RelativeLayout; bind casts it only at the very end,
   * after all lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field order, constructor parameter order and lookup order all follow the alphabetical id
   * names. The constructor matches arguments by position, so swapping two neighbours of the same
   * type in one place would bind the wrong views without any error.
   */
  @NonNull
  public final TextView ammountTv;

  @NonNull
  public final Button atasareDocumentBt;

  @NonNull
  public final ProgressBar atasareDocumentProgressBar;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView distribuita1Tv;

  @NonNull
  public final TextView distribuita2Tv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final FrameLayout loadingAtasareDocumentFl;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final TextView numarTv;

  @NonNull
  public final TextView platitaTv;

  /**
   * R.id.progressBar is separate from the ids of the three prefixed ProgressBar fields, so each of
   * the four bars refers to its own view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rowNumarLl;

  @NonNull
  public final TextView scadentaTv;

  /**
   * The three separator fields are typed as plain View, so any widget under their ids is accepted.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLineDistributie;

  @NonNull
  public final View separatorLinePlata;

  @NonNull
  public final RelativeLayout sessionDisconnectContentRl;

  @NonNull
  public final View sessionDisconnectTopSeparator;

  @NonNull
  public final Button stergereDocumentBt;

  @NonNull
  public final FrameLayout stergereDocumentFl;

  @NonNull
  public final ProgressBar stergereDocumentProgressBar;

  @NonNull
  public final Button stergereFacturaBt;

  @NonNull
  public final FrameLayout stergereFacturaFl;

  @NonNull
  public final ProgressBar stergereFacturaProgressBar;

  @NonNull
  public final LinearLayout titleAmountLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topSessionDisconnectRl;

  @NonNull
  public final Button vizualizareBt;

  /**
   * The constructor is private and called only from bind, with thirty-three non-null arguments in
   * field order. Adding a view needs a field, a parameter, an assignment, a lookup and an
   * argument, all in matching positions.
   */
  private BottomSheetDetaliiFacturaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ammountTv, @NonNull Button atasareDocumentBt,
      @NonNull ProgressBar atasareDocumentProgressBar, @NonNull TextView dateTv,
      @NonNull TextView descriptionTv, @NonNull TextView distribuita1Tv,
      @NonNull TextView distribuita2Tv, @NonNull TextView headerTv,
      @NonNull FrameLayout loadingAtasareDocumentFl, @NonNull FrameLayout loadingFl,
      @NonNull ImageView logo, @NonNull RelativeLayout mainDataRl, @NonNull TextView numarTv,
      @NonNull TextView platitaTv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rowNumarLl, @NonNull TextView scadentaTv,
      @NonNull View separatorLine, @NonNull View separatorLineDistributie,
      @NonNull View separatorLinePlata, @NonNull RelativeLayout sessionDisconnectContentRl,
      @NonNull View sessionDisconnectTopSeparator, @NonNull Button stergereDocumentBt,
      @NonNull FrameLayout stergereDocumentFl, @NonNull ProgressBar stergereDocumentProgressBar,
      @NonNull Button stergereFacturaBt, @NonNull FrameLayout stergereFacturaFl,
      @NonNull ProgressBar stergereFacturaProgressBar, @NonNull LinearLayout titleAmountLl,
      @NonNull TextView titleTv, @NonNull RelativeLayout topSessionDisconnectRl,
      @NonNull Button vizualizareBt) {
    this.rootView = rootView;
    this.ammountTv = ammountTv;
    this.atasareDocumentBt = atasareDocumentBt;
    this.atasareDocumentProgressBar = atasareDocumentProgressBar;
    this.dateTv = dateTv;
    this.descriptionTv = descriptionTv;
    this.distribuita1Tv = distribuita1Tv;
    this.distribuita2Tv = distribuita2Tv;
    this.headerTv = headerTv;
    this.loadingAtasareDocumentFl = loadingAtasareDocumentFl;
    this.loadingFl = loadingFl;
    this.logo = logo;
    this.mainDataRl = mainDataRl;
    this.numarTv = numarTv;
    this.platitaTv = platitaTv;
    this.progressBar = progressBar;
    this.rowNumarLl = rowNumarLl;
    this.scadentaTv = scadentaTv;
    this.separatorLine = separatorLine;
    this.separatorLineDistributie = separatorLineDistributie;
    this.separatorLinePlata = separatorLinePlata;
    this.sessionDisconnectContentRl = sessionDisconnectContentRl;
    this.sessionDisconnectTopSeparator = sessionDisconnectTopSeparator;
    this.stergereDocumentBt = stergereDocumentBt;
    this.stergereDocumentFl = stergereDocumentFl;
    this.stergereDocumentProgressBar = stergereDocumentProgressBar;
    this.stergereFacturaBt = stergereFacturaBt;
    this.stergereFacturaFl = stergereFacturaFl;
    this.stergereFacturaProgressBar = stergereFacturaProgressBar;
    this.titleAmountLl = titleAmountLl;
    this.titleTv = titleTv;
    this.topSessionDisconnectRl = topSessionDisconnectRl;
    this.vizualizareBt = vizualizareBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot returns the exact view passed to bind. Every other field was found beneath it, so
    // this is the view a caller attaches or shows.
    return rootView;
  }

  @NonNull
  public static BottomSheetDetaliiFacturaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are dropped by LayoutInflater until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetaliiFacturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own RelativeLayout instead of
    // the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.bottom_sheet_detalii_factura, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps the returned root unchanged. A true
      // attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetaliiFacturaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The thirty-two lookups share one id variable. Each step assigns id before searching, so
    // after a break, id holds the failing step's constant and nothing later has been touched.
    missingId: {
      id = R.id.ammount_tv;
      // The search covers only the views below rootView, so a view with this id elsewhere in the
      // window is not found.
      TextView ammountTv = ViewBindings.findChildViewById(rootView, id);
      if (ammountTv == null) {
        break missingId;
      }

      id = R.id.atasare_document_bt;
      // findChildViewById is generic, so the cast to Button happens at this assignment. If a view
      // of another type carries this id, the result is a ClassCastException rather than a null
      // check failure.
      Button atasareDocumentBt = ViewBindings.findChildViewById(rootView, id);
      if (atasareDocumentBt == null) {
        break missingId;
      }

      id = R.id.atasare_document_progressBar;
      ProgressBar atasareDocumentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (atasareDocumentProgressBar == null) {
        break missingId;
      }

      // For example, if date_tv and logo are both absent, binding stops at this fourth lookup, and
      // the exception names date_tv.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.distribuita1_tv;
      TextView distribuita1Tv = ViewBindings.findChildViewById(rootView, id);
      if (distribuita1Tv == null) {
        break missingId;
      }

      id = R.id.distribuita2_tv;
      TextView distribuita2Tv = ViewBindings.findChildViewById(rootView, id);
      if (distribuita2Tv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.loading_atasare_document_fl;
      FrameLayout loadingAtasareDocumentFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingAtasareDocumentFl == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      // logo is the only ImageView lookup. Its type check works like the Button case, failing at
      // the assignment rather than returning null.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.numar_tv;
      TextView numarTv = ViewBindings.findChildViewById(rootView, id);
      if (numarTv == null) {
        break missingId;
      }

      id = R.id.platita_tv;
      TextView platitaTv = ViewBindings.findChildViewById(rootView, id);
      if (platitaTv == null) {
        break missingId;
      }

      // Because the order is alphabetical, this bar is checked after platita_tv and before
      // row_numar_ll, which decides which id is reported when several are missing.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_numar_ll;
      LinearLayout rowNumarLl = ViewBindings.findChildViewById(rootView, id);
      if (rowNumarLl == null) {
        break missingId;
      }

      id = R.id.scadenta_tv;
      TextView scadentaTv = ViewBindings.findChildViewById(rootView, id);
      if (scadentaTv == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separator_line_distributie;
      View separatorLineDistributie = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineDistributie == null) {
        break missingId;
      }

      id = R.id.separator_line_plata;
      View separatorLinePlata = ViewBindings.findChildViewById(rootView, id);
      if (separatorLinePlata == null) {
        break missingId;
      }

      // This lookup and top_session_disconnect_rl sit ten steps apart because the order follows
      // the id names, not where the views appear in the layout.
      id = R.id.session_disconnect_content_rl;
      RelativeLayout sessionDisconnectContentRl = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectContentRl == null) {
        break missingId;
      }

      id = R.id.session_disconnect_top_separator;
      View sessionDisconnectTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectTopSeparator == null) {
        break missingId;
      }

      id = R.id.stergere_document_bt;
      Button stergereDocumentBt = ViewBindings.findChildViewById(rootView, id);
      if (stergereDocumentBt == null) {
        break missingId;
      }

      id = R.id.stergere_document_fl;
      FrameLayout stergereDocumentFl = ViewBindings.findChildViewById(rootView, id);
      if (stergereDocumentFl == null) {
        break missingId;
      }

      id = R.id.stergere_document_progressBar;
      ProgressBar stergereDocumentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stergereDocumentProgressBar == null) {
        break missingId;
      }

      id = R.id.stergere_factura_bt;
      Button stergereFacturaBt = ViewBindings.findChildViewById(rootView, id);
      if (stergereFacturaBt == null) {
        break missingId;
      }

      id = R.id.stergere_factura_fl;
      FrameLayout stergereFacturaFl = ViewBindings.findChildViewById(rootView, id);
      if (stergereFacturaFl == null) {
        break missingId;
      }

      id = R.id.stergere_factura_progressBar;
      ProgressBar stergereFacturaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stergereFacturaProgressBar == null) {
        break missingId;
      }

      // title_amount_ll comes before title_tv alphabetically, so a layout missing both reports
      // title_amount_ll.
      id = R.id.title_amount_ll;
      LinearLayout titleAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (titleAmountLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_session_disconnect_rl;
      RelativeLayout topSessionDisconnectRl = ViewBindings.findChildViewById(rootView, id);
      if (topSessionDisconnectRl == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirty-two views were found.
      id = R.id.vizualizare_bt;
      Button vizualizareBt = ViewBindings.findChildViewById(rootView, id);
      if (vizualizareBt == null) {
        break missingId;
      }

      // The root cast is done only here, so a layout whose root is not a RelativeLayout passes
      // every lookup and then throws ClassCastException instead of the missing-view exception.
      return new BottomSheetDetaliiFacturaBinding((RelativeLayout) rootView, ammountTv,
          atasareDocumentBt, atasareDocumentProgressBar, dateTv, descriptionTv, distribuita1Tv,
          distribuita2Tv, headerTv, loadingAtasareDocumentFl, loadingFl, logo, mainDataRl, numarTv,
          platitaTv, progressBar, rowNumarLl, scadentaTv, separatorLine, separatorLineDistributie,
          separatorLinePlata, sessionDisconnectContentRl, sessionDisconnectTopSeparator,
          stergereDocumentBt, stergereDocumentFl, stergereDocumentProgressBar, stergereFacturaBt,
          stergereFacturaFl, stergereFacturaProgressBar, titleAmountLl, titleTv, topSessionDisconnectRl,
          vizualizareBt);
    }
    // getResourceName turns the int id into its package:type/name form for the message. It runs
    // only on the failure path, so a successful bind costs no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a single id, e.g. "Missing required view with ID: com.evdazo.ebloc.ro:id/date_tv".
    // The remaining lookups are skipped, so later missing views show up only on the next attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

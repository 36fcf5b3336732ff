/*
 * Binds each session to an item_session row, using SessionContentAgregator for the icon, label and
 * details. Taps on the row container or its more button both report that row's session to the
 * listener. The list is held by reference, so rows show whatever the activity puts in it. The row
 * for the session this app is signed in with shows the active-session text and colour instead of
 * the normal details.
 */
package com.evdazo.ebloc.ro.ui.settings.sessions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.settings.Session;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.util.List;

public class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.SessionViewHolder> {
    // Sa mi ia sesiunile ale user-ului
    private final List<Session> sessions;

    private OnSessionClickListener onSessionClickListener;

    interface OnSessionClickListener {
        void onItemClick(Session session);
    }

    /**
     * The list is stored, not copied, so changes the caller makes to it are seen on the next bind.
     */
    SessionsAdapter(List<Session> sessions, OnSessionClickListener onSessionClickListener) {
        this.sessions = sessions;
        this.onSessionClickListener = onSessionClickListener;
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_session, parent, false);
        return new SessionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        // Position indexes the same shared list whose size getItemCount reports.
        Session session = sessions.get(position);
        SessionContentAgregator sessionContent = new SessionContentAgregator();

        holder.logo.setImageResource(sessionContent.chooseDrawable(session));
        holder.label.setText(sessionContent.composeLabel(session));
        holder.details.setText(sessionContent.composeDetails(session));

        // Runs after the details text is set, so it can replace that text for the current session.
        holder.setClickListener(onSessionClickListener, session);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets their
     * contents.
     */
    static class SessionViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        TextView details;
        ImageView logo;
        ConstraintLayout container;

        private View itemView;

        SessionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            label = itemView.findViewById(R.id.session_label);
            details = itemView.findViewById(R.id.session_details);
            logo = itemView.findViewById(R.id.logo);
            container = itemView.findViewById(R.id.session_container);
        }

        /**
         * Listeners are set again on every bind because a holder is reused for different sessions;
         * each lambda captures the session passed here.
         */
        void setClickListener(OnSessionClickListener onItemClickListener, Session session) {
            container.setOnClickListener(v -> {
                onItemClickListener.onItemClick(session);
            });

            itemView.findViewById(R.id.more_ib).setOnClickListener(v -> {
                onItemClickListener.onItemClick(session);
            });

            // For other sessions only the colour is reset, keeping the details text composed in
            // onBindViewHolder.
            if (AuthRepository.getInstance().isCurrentSession(session.getSessionId())) {
                details.setText(AppUtils.getString(R.string.active_session_details));
                details.setTextColor(ContextCompat.getColor(container.getContext(), R.color.active_session_text));
            } else {
                details.setTextColor(ContextCompat.getColor(container.getContext(), R.color.normal_session_text));
            }
        }
    }
}

package com.brilevia.kolomna;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Opens a place page as a user does (Places tab, category tile, card) and reads it; shared by the page tests. */
public abstract class Place_Page_Test_Base extends App_Test_Base {
    protected View page;

    /** Launches the app and taps the category tile, then the card at position of its list. */
    protected void openPlace(int tile, int position) throws Exception {
        launch();
        click(R.id.const_places);
        click(frame().requireView().findViewById(tile));
        click(item(frame().requireView(), R.id.recycler_places, position));
        page = frame().requireView();
    }

    protected static View item(View root, int recycler, int position) {
        return ((RecyclerView) root.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(View root, int recycler) {
        return ((RecyclerView) root.findViewById(recycler)).getAdapter().getItemCount();
    }

    /** The page's texts of the given views, joined by " | ". */
    protected String texts(int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() == 0 ? "" : " | ").append(text(page, id));
        return s.toString();
    }

    protected static String dialogText(int id) {
        return text(dialog().getWindow().getDecorView(), id);
    }

    /** Taps a contact row, then OK in the Dialog_Contact it opens; returns "title: text -> intent data". */
    protected String contact(int row) {
        click(page.findViewById(row));
        String shown = dialogText(R.id.title) + ": " + dialogText(R.id.text);
        click(dialog().findViewById(R.id.frame_ok));
        Intent intent = nextIntent();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return shown + " -> " + intent.getData();
    }

    /** Taps the page's share button; returns "chooser title | shared text". */
    protected String share() {
        click(page.findViewById(R.id.btn_share));
        Intent chooser = nextIntent();
        return chooser.getStringExtra(Intent.EXTRA_TITLE) + " | " + ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}

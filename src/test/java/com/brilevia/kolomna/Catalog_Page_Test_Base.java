package com.brilevia.kolomna;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Opens a route, excursion or master-class page as a user does (Catalog tab, tile, card) and reads what it shows. */
public abstract class Catalog_Page_Test_Base extends Place_Page_Test_Base {

    /** Taps the catalog tile, "other" on the list's radio when asked, then the card at position. */
    protected void openCatalog(int tile, boolean other, int position) {
        click(R.id.const_catalog);
        click(frame().requireView().findViewById(tile));
        if (other) click(frame().requireView().findViewById(R.id.radio_other));
        click(item(frame().requireView(), R.id.recycler_places, position));
        page = frame().requireView();
    }

    protected static View view(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The texts of those views that are shown, joined by " | ". */
    protected static String texts(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            View v = root.findViewById(id);
            if (v.getVisibility() == View.VISIBLE) s.append(s.length() == 0 ? "" : " | ").append(((TextView) v).getText());
        }
        return s.toString();
    }

    /** The text view `id` of every row of a list, joined by " | "; the list is left at its start. */
    protected static String rows(View root, int recycler, int id) {
        RecyclerView list = root.findViewById(recycler);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            s.append(i == 0 ? "" : " | ").append(text(item(root, recycler, i), id));
        }
        list.scrollToPosition(0);
        idle();
        return s.toString();
    }

    /** The fragment added last: the dialog a tap has just opened. */
    protected Fragment top() {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** "Dialog class: title (or photo file)" of the dialog a tap has just opened, which is then closed. */
    protected String opened() {
        Fragment shown = top();
        String what = shown instanceof Dialog_Photo ? ((Dialog_Photo) shown).photo_link.replaceAll(".*/", "")
                : text(view(dialog()), R.id.title_main);
        dialog().dismiss();
        idle();
        return shown.getClass().getSimpleName() + ": " + what;
    }

    /** Expands the description, taps "full description" and returns the text shown, closing it. */
    protected static String fullDescription(View root) {
        click(root.findViewById(R.id.btn_open_description));
        click(root.findViewById(R.id.btn_full_desc));
        View full = view(dialog());
        String text = text(full, R.id.textView_text);
        click(full.findViewById(R.id.btn_close));
        return text;
    }
}

/*
 * Shows a title and the plain-text full description of one entity in a non-cancelable dialog. The
 * title and entity id are kept in the arguments Bundle and reread when the dialog is built. The
 * text is fetched from SingleTon by id, except for id 9999, which reads the About_us_fuul_desc
 * string resource instead. Inside the dialog, only btn_close dismisses it.
 */
package com.brilevia.kolomna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.text.HtmlCompat;

import java.util.Objects;

public class Dialog_Full_Description extends AppCompatDialogFragment {

    public String title;
    public int entity_id;

    String desc_full;
    TextView textView_title,textView_text;
    ImageView btn_close;
    LayoutInflater inflater;

    public Dialog_Full_Description() {
    }

    /**
     * Values go into the arguments Bundle so they survive recreation; onCreateDialog reads them
     * back from there rather than trusting these fields.
     */
    public Dialog_Full_Description(String mytitle, int myentity_id) {
        title =  mytitle;
        entity_id = myentity_id;
        Bundle args = new Bundle();
        args.putString("title", mytitle);
        args.putInt("entity_id", myentity_id);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        setCancelable(false);
        title = requireArguments().getString("title");
        entity_id = requireArguments().getInt("entity_id");
        if (getActivity()!=null){
            inflater = getActivity().getLayoutInflater();
        }

        final View view = inflater.inflate(R.layout.dialog_full_description, null);

        textView_title = view.findViewById(R.id.textView_title);
        textView_text = view.findViewById(R.id.textView_text);
        btn_close = view.findViewById(R.id.btn_close);

        textView_title.setText(title);
        // Example: entity_id 9999 skips the singleton and uses the string resource; any other id,
        // 0 included, goes to getDesc_full.
        if (entity_id!=9999){
        SingleTon singleton = SingleTon.getInstance();
        desc_full = singleton.getDesc_full(entity_id);
        }else {
            desc_full = getString(R.string.About_us_fuul_desc);
        }
        // fromHtml followed by toString keeps only the plain text, and trim strips whitespace at
        // both ends.
        textView_text.setText(Html.fromHtml(desc_full, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim());

        btn_close.setOnClickListener(view15 -> dismiss());

        AlertDialog dialog = builder.setView(view).create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}

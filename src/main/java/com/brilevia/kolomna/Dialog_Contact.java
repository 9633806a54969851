/*
 * Asks the user to confirm opening one contact entry, showing the entry's value and a title chosen
 * by its type. onCreateDialog reads value, link and type from the arguments and maps the type to a
 * title and an Intent. It stores that Intent in a field, which the OK listener later launches.
 * When no app can handle the Intent, a snackbar on the activity's content view reports it, and the
 * dialog closes either way. The cancel and close buttons only dismiss.
 */
package com.brilevia.kolomna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public class Dialog_Contact extends AppCompatDialogFragment {
    ImageView btn_close;
    FrameLayout frame_ok;
    FrameLayout frame_no;
    TextView text;
    TextView title;
    LayoutInflater inflater;

    String value;
    String link;
    String type;
    Intent intent;

    public Dialog_Contact() {
    }

    /**
     * All three strings are also stored in the arguments, because onCreateDialog reads them only
     * from there. This lets the values survive recreation through the no-argument constructor.
     */
    public Dialog_Contact(String cur_value,String cur_link,String cur_type) {
        value = cur_value;
        link = cur_link;
        type = cur_type;
        Bundle args = new Bundle();
        args.putString("value", cur_value);
        args.putString("link", cur_link);
        args.putString("type", cur_type);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.Dialog_theme);
        // Back presses and outside taps are ignored. Only the three buttons close the dialog.
        setCancelable(false);
        value = requireArguments().getString("value");
        link = requireArguments().getString("link");
        type = requireArguments().getString("type");
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }
        View view = inflater.inflate(R.layout.dialog_contact, null);
        text = view.findViewById(R.id.text);
        title = view.findViewById(R.id.title);
        frame_no = view.findViewById(R.id.frame_no);
        frame_ok = view.findViewById(R.id.frame_ok);
        btn_close = view.findViewById(R.id.btn_close);


        // Both phone and register build a dialer Intent from "tel:" plus the link, so link 123
        // becomes tel:123. ACTION_DIAL opens the dialer with the number filled in but does not
        // place the call. A type that matches no case leaves the title as laid out and the intent
        // field unassigned.
        switch (type){
            case "phone":{
                title.setText(getString(R.string.Call));
                String phone = "tel:" +link;
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                break;
            }
            case "site":{
                title.setText(getString(R.string.Open_site));
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                break;
            }
            case "email":{
                title.setText(getString(R.string.Write));
                // The address is URI-encoded into a mailto: URI with a subject query.
                // ACTION_SENDTO with that data is then wrapped in a chooser, so the user picks the
                // mail app.
                String uriText = "mailto:" + Uri.encode(link) +
                        "?subject=" + Uri.encode("");

                intent = new Intent(android.content.Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(uriText));
                intent = Intent.createChooser(intent, getString(R.string.Choose_post_programm));
                break;
            }
            case "vk":{
                title.setText(getString(R.string.Open_vk));
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                break;
            }
            case "telegram":{
                title.setText(getString(R.string.Open_telegram));
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // The telegram, youtube and whatsapp cases restrict the Intent to one package. If
                // that app is not installed, startActivity throws ActivityNotFoundException, which
                // the OK listener catches.
                intent.setPackage("org.telegram.messenger");
                intent.putExtra("chat", true);
                break;
            }
            case "youtube":{
                title.setText(getString(R.string.Open_youtube));
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.setPackage("com.google.android.youtube");
                break;
            }
            case "whatsapp":{
                title.setText(getString(R.string.Open_whatsapp));
                // The link is used as an smsto: recipient, for example smsto:123, and is sent with
                // ACTION_SENDTO to the pinned package.
                String url = "smsto:"+link;
                intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(url));
                intent.setPackage("com.whatsapp");
                intent.putExtra("chat", true);
                break;
            }
            case "address":{
                title.setText(getString(R.string.Open_address));
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                break;
            }
            case "register":{
                title.setText(getString(R.string.Register));
                String phone = "tel:" +link;
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                break;
            }
            default:break;
        }


        text.setText(value);
        frame_ok.setOnClickListener(view12 -> {

            // The snackbar is shown only while an activity is attached, because it needs that
            // activity's content view and colours.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (getActivity() != null) {
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.no_suitable_apps), Snackbar.LENGTH_SHORT);
                    snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black))
                            .setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                            .show();
                }
            }
            // Dismisses after any launch attempt, whether it succeeded or failed.
            dismiss();
        });

        frame_no.setOnClickListener(view1 -> {
            dismiss();
        });
        btn_close.setOnClickListener(view1 -> {

            dismiss();
        });

        AlertDialog dialog = builder
                .setView(view)
                .create();

        // The window background is made transparent so that only the layout's own drawing is
        // visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;

    }

}

/*
 * Activity with a transparent window that shows a Dialog built from the extras HandleReceivedJson
 * supplies. Those extras are a title, a description, the button text and colour, a link and an
 * icon URL loaded with Picasso. The card button opens the link, the close icon finishes the
 * activity and ends the process, and cancelling the dialog only finishes the activity.
 */
package com.torrirel.vpnpro.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torrirel.vpnpro.R;
import com.squareup.picasso.Picasso;

public class PopDialog extends Activity {

    TextView titleView;
    TextView descriptionView;
    TextView buttonTextView;

    CardView buttonCardView;
    ImageView iconImageView;
    ImageView closeImageView;

    String title;
    String description;
    String link;
    String buttonText;
    String buttonColor;
    String icon;

    /**
     * System.exit(0) after finish ends the whole app process, not just this activity.
     */
    private void onCloseClicked(View view) {
        finish();
        System.exit(0);
    }

    /**
     * Leaves the dialog and activity open behind the launched link. Uri.parse throws if "link" was
     * absent.
     */
    private void onOpenClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * While the dialog is showing, back goes to it and cancels it, reaching finish through the
     * cancel listener. This empty override keeps back from closing the bare activity otherwise.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this comes ahead of
        // everything that touches the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("descrition");
        link = getIntent().getStringExtra("link");
        buttonText = getIntent().getStringExtra("btn_text");
        buttonColor = getIntent().getStringExtra("btn_color");
        icon = getIntent().getStringExtra("icon");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_dialog);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = dialog.findViewById(R.id.title_tv);
        descriptionView = dialog.findViewById(R.id.descrition_tv);
        closeImageView = dialog.findViewById(R.id.close_iv);
        iconImageView = dialog.findViewById(R.id.imageView);
        buttonTextView = dialog.findViewById(R.id.open_bt_tv);
        buttonCardView = dialog.findViewById(R.id.open_bt);
        closeImageView.setOnClickListener(this::onCloseClicked);
        buttonCardView.setOnClickListener(this::onOpenClicked);
        // Without this, a cancelled dialog would leave an invisible activity in front of the user.
        dialog.setOnCancelListener(d -> finish());


        titleView.setText(title);
        descriptionView.setText(description);
        buttonTextView.setText(buttonText);
        Picasso.get().load(icon).into(iconImageView);

        closeImageView.setImageResource(R.drawable.ic_close);
        try {
            // parseColor accepts forms like "#FF5722" or "#80FF5722". A null or unparseable value
            // throws, the empty catch swallows it, and the card keeps its layout colour.
            buttonCardView.setCardBackgroundColor(Color.parseColor(buttonColor));
        } catch (Exception e) {

        }
        dialog.show();


    }


}

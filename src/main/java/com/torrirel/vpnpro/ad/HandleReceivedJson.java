/*
 * Dispatches one push payload by its "key" string. "dialog" starts PopDialog with the payload
 * strings as extras, and "shownotification" posts a notification through NotificationHelper. The
 * remaining keys build an ACTION_VIEW intent from the payload's "package", "id" or "url" field.
 * For app-specific keys, the intent is pinned to a package only when isPackageInstalled finds it;
 * otherwise the system picks any matching handler. A key with no case does nothing.
 */
package com.torrirel.vpnpro.ad;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class HandleReceivedJson {

    /**
     * Payload read afresh on each handleJson call; it is not changed here.
     */
    private final JSONObject jsonObject;
    /**
     * May be a service (FireBaseHandler passes itself), which is why every launched intent carries
     * FLAG_ACTIVITY_NEW_TASK before startActivity.
     */
    private final Context context;

    public HandleReceivedJson(Context context, JSONObject jsonObject) {
        this.context = context;
        this.jsonObject = jsonObject;
    }
    /**
     * Looks the package up with flags 0. NameNotFoundException is taken to mean not installed, so
     * the caller leaves the intent unpinned and lets the system resolve it.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * getString throws JSONException when "key" or any field the chosen case reads is absent, so
     * an incomplete payload launches nothing and the exception reaches the caller.
     */
    public void handleJson() throws JSONException {

        Intent intent;
        String key = jsonObject.getString("key");

        // Matching is exact and case-sensitive, so "Dialog" hits no case and the method returns
        // without action.
        switch (key) {
            case "dialog":
                //create text message dialog
                String title = jsonObject.getString("title");
                String body = jsonObject.getString("descrition");
                String url = jsonObject.getString("link");
                String btn_text = jsonObject.getString("btn_text");
                String btn_color = jsonObject.getString("btn_color");
                String icon = jsonObject.getString("icon");
                // These extra names must match the ones PopDialog.onCreate reads, including
                // "descrition"; a mismatch yields null text rather than an error.
                intent = new Intent(context, PopDialog.class).putExtra("title", title).putExtra("descrition", body).putExtra("link", url).putExtra("btn_text", btn_text).putExtra("btn_color", btn_color).putExtra("icon", icon);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "shownotification":
                //show notification with link
                String title1 = jsonObject.getString("title");
                String body1 = jsonObject.getString("body");
                String url1 = jsonObject.getString("url");
                NotificationHelper helper = new NotificationHelper(context);
                // Tapping the notification opens url1 through whatever app handles it.
                helper.createNotification(title1, body1, url1);
                break;
            case "myket":
                //open myket link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/app/" + (jsonObject.getString("package"))));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both branches start the same intent; only the setPackage pin differs. If the
                // package is missing, a browser can still open the https link.
                if (isPackageInstalled("ir.mservices.market",context.getPackageManager())){
                    intent.setPackage("ir.mservices.market");
                    context.startActivity(intent);
                }else {
                    context.startActivity(intent);
                }
                break;
            case "googleplay":
                //open google play link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + (jsonObject.getString("package"))));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (isPackageInstalled("com.android.vending",context.getPackageManager())){
                    intent.setPackage("com.android.vending");
                    context.startActivity(intent);
                }else {
                    context.startActivity(intent);
                }
                break;
            case "bazaar":
                //open bazaar link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=" + (jsonObject.getString("package"))));
                if (isPackageInstalled("com.farsitel.bazaar",context.getPackageManager())){
                    intent.setPackage("com.farsitel.bazaar");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "telegram":
                //open telegram link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + (jsonObject.getString("id"))));
                if (isPackageInstalled("org.telegram.messenger",context.getPackageManager())){
                    intent.setPackage("org.telegram.messenger");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "instagram":
                //open instagram link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + (jsonObject.getString("id"))));
                if (isPackageInstalled("com.instagram.android",context.getPackageManager())){
                    intent.setPackage("com.instagram.android");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "rubika":
                //open rubika link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rubika://l.rubika.ir/" + (jsonObject.getString("id"))));
                if (isPackageInstalled("ir.resaneh1.iptv",context.getPackageManager())){
                    intent.setPackage("ir.resaneh1.iptv");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "website":
                //open website link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObject.getString("url")));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "sorooshplus":
                //open soroosh plus link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sapp.ir/" + (jsonObject.getString("id"))));
                if (isPackageInstalled("mobi.mmdt.ottplus",context.getPackageManager())){
                    intent.setPackage("mobi.mmdt.ottplus");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "soroosh":
                //open soroosh link
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_VIEW);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setData(Uri.parse("https://sapp.ir/" + (jsonObject.getString("id"))));
                if (isPackageInstalled("mobi.mmdt.ott",context.getPackageManager())){
                    intent1.setPackage("mobi.mmdt.ott");
                }
                context.startActivity(intent1);
                break;
            case "igap":
                //open igap link
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("igap://resolve?domain=" + (jsonObject.getString("id"))));
                if (isPackageInstalled("net.iGap",context.getPackageManager())){
                    intent.setPackage("net.iGap");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }

    }
}

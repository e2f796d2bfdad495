/*
 * Feeds a list view with a fixed table of recommended apps, one row per app, showing a title, a
 * description, a bundled thumbnail and an install button. The list asks getCount for the row
 * total, then calls getView for each visible position. getView reads RecommendedAppModel and
 * thumbs at that same index. Tapping the button opens the app's store page, first through the
 * market: scheme and, if no activity handles that, through the store's web address. The
 * constructor must run before getView, since it sets the activity and the static inflater that
 * getView uses.
 */
package obsaro.com.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import obsaro.com.R;

public class LazyAdapter extends BaseAdapter {

    /**
     * Used both to obtain the inflater service and, later, to start the store intents from the row
     * buttons.
     */
    private Activity activity;
    /**
     * Static, so one inflater is shared by every instance of this class; each constructor call
     * overwrites it with one taken from its own activity.
     */
    private static LayoutInflater inflater = null;


    // Each row: title, description, Play Store package id
    private String[][] RecommendedAppModel =


            {
                    {"Wunderlist", "Popular app which allows you and your family to create and share to-do-lists, grocery lists etc. Keep track of your daily errands.", "com.wunderkinder.wunderlistandroid"},
                    {"DoseCast – Medication reminder", "Helps to remember which medication to take at certain hours of the day.", "com.montunosoftware.dosecast"},
                    {"Adaptxt Keyboard", "Helps you write better and faster, with advanced prediction.", "com.kpt.adaptxt.beta"},
                    {"Autiplan", "This app allows you to plan you day using pictures and symbols. To use the app, you have to create a profile on a website. AutiPlan contains 5,000 subtitled pictograms for you daily schedule.", "com.autiplan.viewer"},
                    {"C-Pen Core + C-Pen Text-to-Speech", "Have your app read aloud the documents, you’ve scanned.", "com.ctech.cpenservice"},
                    {"Decibelmeter", "Lets you check how loud your surroundings are.", "cn.menue.decibelmeter"},
                    {"Epilepsy Tool Kit", "Helps you remember to take your medicine.", "com.nse"},
                    {"Evernote", "Create notes with pictures, text and voice to better remember your activities.", "com.evernote"},
                    {"Flow-free", "Fill out the spaces by connecting the dots the right way, so no space is left.", "com.bigduckgames.flow"},
                    {"Glist", "Make your grocery list with text and pictures to help remember, what you need to shop.", "com.ifd.ad.sgl"},
                    {"Google TalkBack", "TalkBack is an availability service which helps blind and visually impaired users to interact with their devices. TalkBack add feedback in the form of voice, sound and vibration to your device. It is a system application that is preinstalled on most devices, and updated whenever availability service improved.", "com.google.android.marvin.talkback"},
                    {"HeyTell", "Lets you write SMS by talking to your phone.", "com.heytell"},
                    {"JABtalk", "With this app, you can communicate with your friends and family via pictures on the screen. You can use the pictures from your camera, the internet or downloaded pictures.", "com.jabstone.jabtalk.basic"},
                    {"List Master", "Make lists for everything and add pictures to the notes. Helps people with reading difficulties.", "com.onlinelistmaster"},
                    {"Maths Alarm Clock", "Turning off the alarm in sleep? With this app, you need to do your math, before the alarm stops!", "com.excelsior.alarmclock.math"},
                    {"Mobilize Me", "A good planning tool to get structure in your daily life. Relatives can help adding notes via their own computer.", "org.mobilizeme"},
                    {"MyTalkMobile", "MyTalkTools Mobile is a next generation AAC app that helps people with communication difficulties say what they want with sequences of words, sounds and images. You choose the content (simple grids or boards with bold images) and play recorded sounds when you touch a cell. The sequences can even form complete sentences.", "com.MTA.MyTalkMobile"},
                    {"Our Groceries Shopping List", "OurGroceries automatically keeps your family’s grocery list in sync with the latest changes—on every family member’s phone or web browser. Every change to your shared shopping list is visible in seconds. See items being checked off as your partner shops!", "com.headcode.ourgroceries"},
                    {"SwiftKey Keyboard & Free Emoji", "SwiftKey Keyboard is a free, award-winning keyboard app for Android that delivers smarter autocorrect, next-word prediction, support for over 800 emoji, emoji prediction and much more! It upgrades your device's on-screen keyboard, making it faster and easier for you to type.", "com.touchtype.swiftkey"},
                    {"Wheelmap.org", "The Wheelmap App is the mobile app for Wheelmap.org, an open, free and global online map for wheelchair-accessible places provided by Sozialhelden e.V. With the Wheelmap app users can find and mark accessible and less accessible public places on a virtual map.", "org.wheelmap.android.online"},
                    {"workflow-to-go", "workflow-to-go® provides you with instructions and business processes directly in your mobile device. QR codes can be associated with resource links and enables viewing of relevant instructions when you need them.", "eu.newish.workflowtogo"},


            };


    /**
     * Thumbnail resources paired with RecommendedAppModel by index: row 0 shows the first
     * drawable, row 1 the second, and so on. getView indexes both arrays with one position, so
     * they must keep the same length and order; a shorter thumbs array would throw
     * ArrayIndexOutOfBoundsException for the last rows.
     */
    int[] thumbs = {R.drawable.app1003,R.drawable.app1005, R.drawable.app4,R.drawable.app9,
            R.drawable.app23,R.drawable.app27,
            R.drawable.app37,R.drawable.app38, R.drawable.app41, R.drawable.app43,R.drawable.app110
            , R.drawable.app47,R.drawable.app55,R.drawable.app59,R.drawable.app66,R.drawable.app76,R.drawable.app82,
            R.drawable.app85, R.drawable.app108,R.drawable.app136,R.drawable.app138};




    /**
     * Keeps the activity for launching intents and fills the shared inflater; getView relies on
     * both being set.
     */
    public LazyAdapter(Activity a) {

        activity = a;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {

        // The count comes from the row table alone; thumbs is not consulted, which is why its
        // length has to match.
        return  RecommendedAppModel.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the row data; a caller needing the
        // row must look it up in RecommendedAppModel.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because this class never modifies the table after
        // construction.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so each call also
        // creates fresh listeners. Passing null as root leaves attaching the row to the list.
        View vi = inflater.inflate(R.layout.apps_list_row_odd, null);


        TextView title = (TextView)vi.findViewById(R.id.appTitleTextView);
        TextView description = (TextView)vi.findViewById(R.id.appDescriptionTextView);

        ImageView thumb_image=(ImageView)vi.findViewById(R.id.linksLogoImageView);

        Button btnPlay = (Button) vi.findViewById(R.id.btnAppsInstall);



        // Column 0 holds the title and column 1 the description, both set as plain text.
        title.setText(RecommendedAppModel[position][0]);
        description.setText(RecommendedAppModel[position][1]);
        thumb_image.setImageResource(thumbs[position]);



        // The anonymous listener captures the final position, so each row's button opens the store
        // page for that row's app.
        btnPlay.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Prefer the Play Store app, fall back to the web store
                try{
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + RecommendedAppModel[position][2])));}
                catch(ActivityNotFoundException anfe){

                    // Reached only when no activity handles the market: URI; the same package id
                    // goes into the Play Store web address so a browser can show it. An
                    // ActivityNotFoundException thrown here is not caught and leaves onClick.
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + RecommendedAppModel[position][2])));

                }
            }

        });



        // The freshly built row is what the list shows at this position.
        return vi;
    }
}

/*
 * Feeds a list view with a fixed table of organizations and web services, each row showing a
 * title, an HTML-formatted description and a bundled logo. The list asks getCount for the row
 * total and calls getView per visible position, and getView reads linksList and logos at that
 * index. Both the row's button and its logo open the row's web address through an ACTION_VIEW
 * intent, handled by whatever activity claims it, usually a browser. Rows may have only two
 * columns, title and description; for those rows both click handlers return without doing
 * anything. The constructor must run first because it sets the activity and the static inflater
 * that getView uses.
 */
package obsaro.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import obsaro.com.R;

public class LinksAdapter extends BaseAdapter {

    /**
     * Used to obtain the inflater service and to start the VIEW intents fired when a row's button
     * or logo is tapped.
     */
    private Activity activity;
    /**
     * Static, so one inflater is shared by every instance of this class; each constructor call
     * overwrites it with one taken from its own activity.
     */
    private static LayoutInflater inflater = null;


    // Each row: title, description (HTML), URL
    String[][] linksList
            = {
            {"Brain Injury Association of America","The Brain Injury Association of America (BIAA) is the country’s oldest and largest nationwide brain injury advocacy organization.", "http://www.biausa.org/ "},
            {"American Heart Association/American Stroke Association", "The American Stroke Association is dedicated to prevention, diagnosis and treatment to save lives from stroke — America’s No. 4 killer and a leading cause of serious disability. They fund scientific research, help people better understand and avoid stroke, encourage government support, guide healthcare professionals and provide information to enhance the quality of life for stroke survivors.", "http://www.strokeassociation.org/"},
            {"Facebook","The great social network, where you can find friends and family and communicate with them. Great tool for keeping up with the rest of the world and for joining groups, where you can chat with others who have brain injuries and read about their challenges and victories.", "http://www.facebook.com/"},
            {"Voice Reading (Read aloud)", "Reading aloud any news, magazines and blogs websites. Download and Start listening to CNN, FOX news, USA TODAY and many more. Free offering of professional text to speech, providing a clear & natural reading voice experience."},
            {"Stroke Support Group & Stroke Net", "Stroke Support Group is a stroke community forum helping stroke survivors and their family members. Join their friendly groups for friendly support and advice. It’s free and people share their own experiences and knowledge of a stroke as well as giving support and advice to the members.","http://www.strokesupportgroup.org/forums/"},
            {"Usa.gov", "As the U.S. government's official web portal, USA.gov makes it easy for the public to get U.S. government information and services on the web.","http://www.usa.gov/  "},
            {"Drugs.com", " Drugs.com is the most popular, comprehensive and up-to-date source of drug information online. Providing free, peer-reviewed, accurate and independent data on more than 24,000 prescription drugs, over-the-counter medicines & natural products.","http://www.drugs.com/ "},
            {"AbleData","AbleData provides objective information on assistive technology and rehabilitation equipment available from domestic and international sources to consumers, organizations, professionals, and caregivers within the United States.","http://www.abledata.com/ "},
            {"The Rehabilitation Institute of Chicago (RIC)","The Rehabilitation Institute of Chicago (RIC) is an independent, 501(c)3, non-profit organization. It is the world’s leading hospital and research enterprise in physical medicine and rehabilitation, having virtually defined the entire field during the last half of the 20th century.","http://www.ric.org/ "},
            {"UW Medicine Stroke Center at Harborview Medical Center", "The UW Medicine Stroke Center at Harborview Medical Center is dedicated to the highest quality comprehensive care of stroke patients from diagnosis to rehabilitation. It is certified as a Primary Stroke Center by The Joint Commission.","http://www.uwmedicine.org/services/stroke "},
            {"Kessler-Rehab", "For more than 65 years, Kessler Institute has pioneered the course of physical medicine and rehabilitation. Today, it’s the nation's largest single rehabilitation hospital.", "http://www.kessler-rehab.com/"},
            {"Madonna Rehabilitation Hospital","At Madonna Rehabilitation Hospital, they combine heartfelt hospitality with incomparable innovation and education. Their clinical expertise, world-class research and state-of-the-art equipment help those who pose the most complex challenges.","http://www.madonna.org/ "},
            {"Department of Health and Human Services","The mission of the Department of Health and Human Services is to help provide the building blocks that Americans need to live healthy, successful lives.","http://www.hhs.gov/ocr/civilrights/complaints/ "},
            {"Patients For Fair Compensation ","Patients for Fair Compensation is a nonpartisan Section 501(c)(4) organization dedicated to educating and engaging citizens and policymakers on the negative impact on patient care due to defensive medicine - the practice of ordering medical tests, procedures or consultations of doubtful clinical value in order to protect the prescribing physician from malpractice lawsuits. ","http://www.patientsforfaircompensation.org/"},
            {"The brain forum","Brain Forum consists of a group of researchers, practitioners, and intermediaries who want to make a joint voluntary effort to disseminate information regarding new research results appearing in this field, and how they may apply to the treatment of brain disorders.","http://thebrainforum.org/ "},
            {"WebMD","WebMD provides valuable health information, tools for managing your health, and support to those who seek information.","http://www.webmd.com/"},
            {"Department of Neurology at Mayo Clinic", "Doctors in the Department of Neurology at Mayo Clinic have experience and skill treating people who have brain and nervous system conditions. Mayo Clinic neurologists diagnose and treat hundreds of neurological conditions, including many rare or complex conditions, and perform research that improves people's health and quality of life.","http://www.mayoclinic.org/departments-centers/neurology "},
            {"Myageingparent", "Myageingparent.com, a website aimed at helping you to help them, whether it is your elderly parent, older friend or relative. Packed full of information, it is a proactive site, which helps you find the answers to all the questions you might have. Whether you need specific information on care options, local authority funding, or how to keep them active, busy and healthy, myageingparent.com provides it all. And of course, there are many helpful articles on how you can cope with the stress of looking after your parents as they age","http://www.myageingparent.com/dealing-with-elderly-stroke/ "},
            {"NewYork-Presbyterian Stroke Centers","NewYork-Presbyterian's four comprehensive Stroke Centers are among the few New York State-designated primary stroke care locations in New York City. Their full-service Stroke Centers offer advanced resources to minimize the immediate and secondary brain damage from a stroke and maximize the patient's chance for full recovery.","http://nyp.org/services/neuroscience/stroke-center-transfer.html "},
            {"Johns Hopkins Hospital Stroke Center","The nationally recognized Johns Hopkins Hospital Stroke Center provides compassionate and innovative care through state-of-the-art inpatient hospital and the Stroke Prevention And Recovery Center (SPARC). Patients benefit from a wide range of comprehensive medical, surgical, and minimally invasive treatment options, as well as access to Johns Hopkins clinical trials and research.","http://www.hopkinsmedicine.org/neurology_neurosurgery/centers_clinics/cerebrovascular/stroke/ "},
            {"Stroke Service at Massachusetts General Hospital","The Stroke Service at Massachusetts General Hospital provides diagnosis, prevention and treatment for patients with stroke and other cerebrovascular diseases.","http://www.massgeneral.org/neurology/services/treatmentprograms.aspx?id=1205 "},
            {"The Neurovascular Disease and Stroke Center at UCSF Medical Center","The Neurovascular Disease and Stroke Center at UCSF Medical Center provides preventive care and screening for patients at high risk for stroke and other neurovascular conditions as well as initial and second opinion consultations for the diagnosis and treatment of complex disorders such as brain aneurysms, carotid disease, cervical artery dissection, stroke and vascular malformations. Treatments range from medication to surgery, such as the surgical removal of plaque from arteries or the routing of blood flow to bypass abnormal blood vessels in the brain.","http://www.ucsfhealth.org/clinics/neurovascular_disease_and_stroke_center/ "},
            {"Primary Stroke Center at Fairview Hospital. ","Fairview Hospital has been designated by The Joint Commission as a Primary Stroke Center. Obtaining this certification signifies that Fairview Hospital has undergone a comprehensive onsite evaluation and meets strict national stroke care standards as required by The Joint Commission. <br/>Utilizing advanced technology and innovative treatment options, Fairview Hospital’s specially-trained stroke team provides the highest level of comprehensive care, diagnosing and treating patients quickly and significantly improving health and recovery time.","http://fairview.org/Services/StrokeCare/ "},
            {"The Institute for Rehabilitation and Research, Memorial Hermann"," Continually recognized as one of America's Best Hospitals by U.S. News & World Report, TIRR Memorial Hermann is a national leader in medical rehabilitation and research.","http://tirr.memorialhermann.org/"},
            {"The NYU Langone Comprehensive Stroke Care Center","The NYU Langone Comprehensive Stroke Care Center offers patients a complete range of services and specialists for the accurate diagnosis and rapid, effective treatment of stroke. To round out the continuum of care, their expert physical medicine and rehabilitation physicians and therapists help patients recover from the physiological impact of a stroke.","http://neurology.med.nyu.edu/subspecialties/strokecenter "},
            {"Pro-Med Express","ProMed Products Xpress is an online leader in providing physical therapy equipment and supplies to chiropractors, physical therapists, occupational therapists, massage therapists, athletic trainers and more for almost 20 years. Their vast selection of physical therapy rehabilitation supplies and products makes ProMed Products Xpress your one stop shop for high quality therapeutic products.","http://www.promedxpress.com/ "},
            {"QuickMedical","QuickMedical has a huge selection of medical and rehabilitation  products.","http://www.quickmedical.com/"},
            {"Tartan Group","Tartan Group, a division of Elginex Corporation, has supplied physical therapy, chiropractic, hospitals and personal trainers across the United States and Canada with equipment and supplies for 67 years.","http://www.tartangroup.com/ "},
            {"Pro Therapy Supplies","Pro Therapy Supplies core mission is to become the internet leader in medical, therapy and fitness supplies. They have a large inventory of rehabilitation supplies.","http://www.protherapysupplies.com/ "},
            {"ActiveForever","ActiveForever offers the best choices in medical products, e-low vision devices/assistive technology, athletic performance and rehabilitation/healing devices, home-care equipment, travel, productivity, OSHA safety products, mobility equipment, patient transfer systems, FAA approved oxygen therapy and much more.","http://www.activeforever.com/ "},
            {"Isokinetics Inc."," Isokinetics is a top retailer of home physical therapy equipments across America and overseas. They are the authorized dealers for Biodex® Medical Products, SwimEx® Aquatic Therapy Systems, NeuroCom® Balance Systems as well as offering CPMs, Home Traction Devices & Dynamic Splints.","http://www.isokineticsinc.com/"},
    };


    /**
     * Logo resources paired with linksList by index: row 0 shows the first drawable, row 1 the
     * second, and so on. getView indexes both arrays with one position, so adding, removing or
     * reordering a row in linksList needs the same change here; a shorter logos array would throw
     * ArrayIndexOutOfBoundsException for the last rows, and a shifted one would put logos beside
     * the wrong titles.
     */
    int[] logos = {R.drawable.link1,R.drawable.link2, R.drawable.link4,R.drawable.link5,
            R.drawable.link6,R.drawable.link7,
            R.drawable.link8,R.drawable.link9, R.drawable.link10, R.drawable.link11,R.drawable.link12
            , R.drawable.link13,R.drawable.link14,R.drawable.link15,R.drawable.link16,R.drawable.link17,R.drawable.link18,
            R.drawable.link19, R.drawable.link20,R.drawable.link21,R.drawable.link22,R.drawable.link23,R.drawable.link24,
            R.drawable.link25,R.drawable.link26,R.drawable.link27,R.drawable.link28,R.drawable.link29,R.drawable.link30,
            R.drawable.link31,R.drawable.link32};




    /**
     * Keeps the activity for launching intents and fills the shared inflater; getView relies on
     * both being set before the list first asks for a row.
     */
    public LinksAdapter(Activity a) {

        activity = a;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {

        // The count comes from linksList alone; logos is not consulted, which is why the two
        // lengths have to match.
        return  linksList.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the row; a caller needing the
        // row's text or URL must look it up in linksList.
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
        // creates two fresh listeners. Passing null as root leaves attaching the row to the list.
        View vi = inflater.inflate(R.layout.links_list_row, null);


        TextView title = (TextView)vi.findViewById(R.id.linksTitleTextView);
        TextView description = (TextView)vi.findViewById(R.id.linksDescTextView);

        ImageView thumb_image=(ImageView)vi.findViewById(R.id.linksLogoImageView);
        // This button and the logo image both get the same click behaviour below, so either one
        // opens the row's address.
        Button button = (Button) vi.findViewById( R.id.urlFakeButton );



        // Titles also pass through Html.fromHtml, so any markup or entity in a title is rendered,
        // not shown as typed.
        title.setText(Html.fromHtml(linksList[position][0]));
        // Descriptions are parsed as HTML, so tags inside them take effect: one description
        // contains a br tag, which the parser turns into a line break in the displayed text
        // instead of showing the tag characters.
        description.setText(Html.fromHtml(linksList[position][1]));
        // Uses the same position as the text, relying on logos matching linksList row for row.
        thumb_image.setImageResource(logos[position]);

        // The listener captures the final position, so each row's button opens that row's address
        // even though the listener runs long after getView returns.
        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Some rows have no URL
                if (linksList[position].length < 3) {
                    // The table is jagged, and reading index 2 of a two-column row would throw
                    // ArrayIndexOutOfBoundsException; the fourth row of linksList is such a row,
                    // so tapping it opens nothing.
                    return;
                }
                // An implicit intent: no target component is named, so the system chooses an
                // activity that can view the URI, such as a browser for an http address.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The URL goes through the HTML parser like the other columns, so an entity such
                // as &amp; would become &. Concatenating with "" turns the returned Spanned into a
                // plain String for Uri.parse.
                intent.setData(Uri.parse(""+ Html.fromHtml(linksList[position][2])));
                // No ActivityNotFoundException handling is done here, so if no installed activity
                // can view the URI the exception leaves onClick.
                activity.startActivity(intent);

            }
        });

        // The logo gets a handler identical to the button's, step for step, so a change to the
        // button's behaviour needs the same change here to keep the two taps consistent.
        thumb_image.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Same guard as the button: two-column rows have no index 2, so the tap is ignored
                // instead of throwing.
                if (linksList[position].length < 3) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // As in the button handler, the URL is parsed as HTML first and turned into a
                // String by concatenating with an empty string before Uri.parse.
                intent.setData(Uri.parse(""+ Html.fromHtml(linksList[position][2])));
                activity.startActivity(intent);

            }
        });


        // The freshly built row, with both listeners attached, is what the list shows at this
        // position.
        return vi;
    }
}

/*
 * Shows a fixed catalogue of products in a list, each row with a title, description, bold price
 * and picture, and opens the product's web link when its button or picture is tapped. Row data
 * lives in a two-dimensional string array whose columns are title, description, price and link. A
 * parallel array supplies the picture for each row index. getView builds a fresh row per call,
 * shades odd rows, and wires both click targets to an ACTION_VIEW intent started from the hosting
 * activity. A static helper separately swaps link spans in styled text for a non-underlined span
 * type.
 */
package obsaro.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obsaro.com.R;
import obsaro.com.URLSpanNoUnderline;

public class ProductsAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Static, so it is shared by every instance and replaced by each new constructor call; getView
	 * uses whichever inflater was stored last.
	 */
	private static LayoutInflater inflater = null;

	/**
	 * Each inner array holds four strings at fixed indexes: 0 title, 1 description, 2 price text
	 * shown as is, 3 link opened on tap. Row order must match logos, since getView reads both with
	 * the same position; adding a row without a matching picture makes getView index past the end
	 * of logos. Links pass through Html.fromHtml before use, so an entity inside one is decoded
	 * first.
	 */
	String productsList[][] = new String[][] {
			{
					"Pedal Exerciser",
					"The Pedal Exerciser is a highly effective, compact exercise therapy product ideal for increasing strength and improving coordination and circulation. It can be used on a table top as an arm exerciser or on the floor to give your legs a workout.",
					"$19.89",
					"http://www.activeforever.com/pedal-exerciser#.U9hmzONdWZQ" },
			{
					"Acuforce 2.5 Weighted Massage Tool",
					"Purchase the Acuforce 2.5 massage tool from ActiveForever and enjoy the ability to give an effective, soothing massage without putting stress on your hands and wrists. Unlike other massage products, the Acuforce 2.5 massage therapist's tool uses its own weight to provide the necessary pressure, protecting you from injury and fatigue.",
					"$34.95",
					"http://www.activeforever.com/acuforce-25-weighted-massage-tool#.U9lEseNdWZR" },
			{
					"Drop foot brace",
					"Prevents Foot Drop symptoms. Great on stairs and for driving. Improves balance. Provides comfortable, natural walking with full ankle mobility. Promotes muscle development",
					"$37.53",
					"http://www.amazon.com/Orthoses-Stroke-Hemiplegia-Rehabilitation-Supplies/dp/B00KBL4OGY/ref=sr_1_19?s=sporting-goods&ie=UTF8&qid=1406667414&sr=1-19&keywords=drop+foot+brace" },
			{
					"Tens Handheld Electronic Pulse Massager Unit",
					"Best unit for Stress, Muscle Soreness, Stiffness, or Chronic Pain. The Simplest Tens Pulse Massager Is Also the Most Advanced. Six Auto Modes (stimulation programs),  Fully-adjustable Speed & Intensity, High Frequency stimulation to relieve pain",
					"$32.95",
					"http://www.amazon.com/Tens-Handheld-Electronic-Pulse-Massager/dp/B007TOJ948/ref=sr_1_11?s=hpc&ie=UTF8&qid=1406668031&sr=1-11&keywords=Pain+Relief+Device" },
			{
					"Short Ergonomic Folding Forearm Crutch",
					"Designed to support good posture. Unique and ergonomic design keeps wrists in natural position, avoiding the ''kinking'' caused by traditional crutches. Allows users to conveniently put the crutches out of use and out of the way, and with a simple place and click be right back on them. Underarm sizing - standing upright with good posture hands to the side, measure from the floor to the underarm. With 9 positions. Made to last and can support users up to 350 lbs.",
					"$54.99",
					"http://www.amazon.com/Advantage-Ergonomic-Folding-Forearm-Crutch/dp/B004K6N00M/ref=sr_1_5?s=hpc&ie=UTF8&qid=1406692541&sr=1-5&keywords=Ergonomic+crutch" },
			{
					"Isokinetics' Hand Exercise Squeeze Balls",
					"Isokinetics' Hand Exercise Squeeze Balls are the same quality products sold by others, brought to you direct from the manufacturer. All of our squeeze balls comes with a 1 year guarantee direct from Isokinetics Inc. These are round squeeze balls used for hand, finger, wrist and grip exercising and rehabilitation. They have a soft, textured surface and are designed to easily fit in your hand.",
					"$6.79",
					"http://www.amazon.com/Isokinetics-Inc-Hand-Exercise-Squeeze/dp/B001CSAXWY/ref=sr_1_4?s=hpc&ie=UTF8&qid=1406693382&sr=1-4&keywords=Hand+exercise+ball" },
			{
					"Porcupine Sensory Massage Ball 3\" inches",
					"The porcupine ball has hundreds of sensory nodules. When rolled along the body they provide a kneading effect resulting in deep muscle release and increased blood flow to the affected area to promote healing. The Porcupine Massage Ball is small enough to take with you and use anywhere. Keep one at home, another at work and another in your gym bag.",
					"$7.97",
					"http://www.amazon.com/Porcupine-Sensory-Massage-inches-Color/dp/B000KS9Z8K/ref=sr_1_9?s=hpc&ie=UTF8&qid=1406712859&sr=1-9&keywords=Massage+ball" },
			{
					"Wacces® Fitness Exercise and Stability Ball",
					"Wacces,'s Professional Stability Ball is a safe, durable ball with burst resistance to 500-lbs! Wacces Exercise Ball with free pump included. Incorporate the versatility and effectiveness of the Wacces exercise balls into your workout. The Wacces Fitness Ball is safe, durable, and easy-to-use.",
					"$6.39",
					"http://www.amazon.com/Fitness-Exercise-Ball-Red-65/dp/B006T0BNTM/ref=sr_1_8?s=hpc&ie=UTF8&qid=1406713256&sr=1-8&keywords=Large+exercise+ball" },
			{
					"Wobble Balance Board 14 Diameter",
					"14 diameter wobble board makes balance training fun. Raised circles on surface makes the board slip resistant. Helps increase muscle tone in calves and ankles. Weight cap 400.",
					"$19.08",
					"http://www.amazon.com/Wobble-Balance-Board-14-Diameter/dp/B00HCPYA2U/ref=sr_1_12?s=hpc&ie=UTF8&qid=1406713591&sr=1-12&keywords=balance+board" },
			{
					"Exercise Disc Trainer Board with Pump",
					"This ProSource 14\" Balance Disc is an amazing toning cushion with an air chamber that moves as you sit, activating every muscle in your midsection. Exercises include stability training on two legs, body weight squats, lunges, push-ups, and abdominal training.",
					"$15.99",
					"http://www.amazon.com/ProSource-Diameter-Balance-Cushion-Exercise/dp/B00DYA3FI2/ref=sr_1_5?s=sporting-goods&ie=UTF8&qid=1406714117&sr=1-5&keywords=balance+pillow" },
			{
					"Trademark Innovations Fitness and Balance Disc Seat, 13-Inch Diameter",
					"13-Inch PVC balance disc. Put it on your chair for comfort, use it as a stand during workouts. It also comes with Pump for easy inflation.",
					"$13.99",
					"http://www.amazon.com/Trademark-Innovations-Fitness-Balance-Diameter/dp/B00IPV8H1K/ref=pd_sbs_sg_6?ie=UTF8&refRID=02PXB7Q76BE07NFEDVK2" },
			{
					"The Stick Massage Stick",
					"The Stick is offered in various sizes because muscles come in different sizes. Basically the models are listed by length in Long, Medium, Short and also Specialty sizes. Each of the Long, Medium and Short length categories feature a stiff, standard or flexible model. The more flexible the model the softer and more gentle it feels on your muscles. The stiff models are used on more dense body mass and when deep, firm release is desired or recommended. The Stick is Phthalate-Free.",
					"$43.00",
					"http://www.amazon.com/The-Stick-6626-Big/dp/B000BKPYUK/ref=sr_1_1?s=sporting-goods&ie=UTF8&qid=1406714799&sr=1-1&keywords=the+stick+massager" },
			{
					"Lumbar Cushion Pillow Orthopedic Wedge Synthethic",
					"Attractive, Synthetic Leather, Polyurethane fill offers firm and promotes support air flow between your body and seats surface. A cushion that keeps you comfortable year round. A great carry along for any seat at the office, in the car, or a airplane ride. Universal so it fits every style of seat.",
					"$10.89",
					"http://www.amazon.com/Cushion-Orthopedic-Synthethic-LEATHER-support/dp/B009RUKBS0/ref=sr_1_4?s=sporting-goods&ie=UTF8&qid=1406715095&sr=1-4&keywords=Chair+pillow" },
			{
					"Thera-Flex Hand Therapy Putty",
					"Thera-Flex brand hand therapy putty is the original color coded putty. Our putty is used by physical therapy professionals worldwide and is of the highest quality available.",
					"$6.96",
					"http://www.amazon.com/Thera-Flex-Therapy-Putty-Medium-Firm-Resistance/dp/B0044V7BE4/ref=sr_1_2?ie=UTF8&qid=1406715961&sr=8-2&keywords=Therapy+clay" },
			{
					"Thera-Band Foot Roller",
					"The Thera-Band Foot Roller is used to provide temporary relief from pain associated with plantar fasciitis, heel spurs and tired feet.",
					"$9.99",
					"http://www.amazon.com/TheraBand-26150-Thera-Band-Foot-Roller/dp/B0027J20YQ/ref=sr_1_3?ie=UTF8&qid=1406716173&sr=8-3&keywords=Therapy+Foot+roll" },
			{
					"Ball Dynamics FitBALL Reflex Roll",
					"Ease your sore and tense muscles with the FitBALL Reflex Massage Roll. A great tool for overall massage and therapeutic needs, the spiky texture provides a relaxing reflexology massage and is great for sensory therapy. The firmness of the inflatable roll can be adjusted and the cylindrical shape allows you to use the Reflex Massage Roll anywhere you need it.",
					"$14.29",
					"http://www.amazon.com/Ball-Dynamics-FitBALL-Reflex-Roll/dp/B0029TVK5Y/ref=sr_1_fkmr1_1?ie=UTF8&qid=1406716645&sr=8-1-fkmr1&keywords=spiky+body+roll+massager" },
			{
					"Drive Medical Four Wheel Rollator",
					"Robust Dietz Standard Walker Fakto with height-adjustable handles. This walker is specially designed to overcome many obstacles you would typically meet. The height-adjustable handles makes this walker fit any body size. A basket, crutch holder and table top is included Available in multiple versions.",
					"$65.80",
					"http://www.amazon.com/Drive-Medical-Rollator-Removable-Support/dp/B005S1CHKC/ref=sr_1_9?ie=UTF8&qid=1406716857&sr=8-9&keywords=Standard+walker" },
			{
					"UP 24 by Jawbone - Bluetooth Enabled",
					"UP is a revolutionary system that guides you every step of the way to a better, healthier you. First, the UP system gets to know you—tracking your activity, diet and sleep. Next, it shows you how to make simple adjustments that, over time, add up to a whole new you.",
					"$121.12",
					"http://www.amazon.com/UP-Jawbone-Bluetooth-Packaging-Persimmon/dp/B00GOGV332/ref=sr_1_16?ie=UTF8&qid=1406717066&sr=8-16&keywords=JawBone+wristband" },
			{
					"PlayStation 3 Refurbished 40GB System with 2 Controllers",
					"Game your way through rehabilitation. Use fitness add-ons and get moving right in your living room. Or add the Move accessories and start shooting guns and playing sports on your new PS3.",
					"$199.99",
					"http://www.gamestop.com/ps3/consoles/playstation-3-refurbished-40gb-system-with-2-controllers/113514" },
			{
					"RED WII MINI CONSOLE SYSTEM",
					"The new Wii mini offers up an unbelievable amount of fun. Included in the box is a Wii Remote Plus and Nunchuck controller. Connect is with Wii fitness and other fun accessories and games to get some brain exercise in your living room.",
					"$126.00",
					"http://www.amazon.com/RED-WII-MINI-CONSOLE-SYSTEM-Nintendo/dp/B00AJZNUUI/ref=sr_1_2?ie=UTF8&qid=1406718585&sr=8-2&keywords=Nintendo+Wii+Red" } };

	/**
	 * One drawable per row of productsList, in the same order; both arrays currently hold 20
	 * entries.
	 */
	int logos[] = { R.drawable.product1, R.drawable.product2,
			R.drawable.product3, R.drawable.product4, R.drawable.product5,
			R.drawable.product6, R.drawable.product7, R.drawable.product8,
			R.drawable.product9, R.drawable.product10, R.drawable.product11,
			R.drawable.product12, R.drawable.product13, R.drawable.product14,
			R.drawable.product15, R.drawable.product16, R.drawable.product17,
			R.drawable.product18, R.drawable.product19, R.drawable.product20 };

	/**
	 * Keeps the activity for starting link intents and takes its layout inflater service for
	 * building rows.
	 */
	public ProductsAdapter(Activity act) {
		activity = act;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// The row count comes from the catalogue array alone, so logos must be at least as long
		// for every row to find its picture.
		return productsList.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the row's strings, so callers that need product
		// data must index productsList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so the listeners
		// attached below always belong to this row's position.
		View vi = inflater.inflate(R.layout.products_row_item, null);
		TextView title = (TextView) vi.findViewById(R.id.productTitle);
		TextView price = (TextView) vi.findViewById(R.id.productPrice);
		TextView description = (TextView) vi
				.findViewById(R.id.productDescription);
		ImageView thumb_image = (ImageView) vi.findViewById(R.id.productimage);
		RelativeLayout productsBacgroudn = (RelativeLayout) vi
				.findViewById(R.id.RelativeLayoutPRoducts);
		// Only the click listener is set on this button; its label and look come from the row
		// layout.
		Button button = (Button) vi.findViewById(R.id.urlFakeButton);

		// Odd positions such as 1 and 3 get a light gray background and even positions white; both
		// branches set a colour explicitly.
		if (position % 2 == 1)
			productsBacgroudn.setBackgroundColor(Color.parseColor("#f5f5f5"));
		else
			productsBacgroudn.setBackgroundColor(Color.WHITE);
		// Title and description come from columns 0 and 1 of the row at this position.
		title.setText(productsList[position][0]);
		description.setText(productsList[position][1]);

		// The listener captures the final position, so a tap opens the link in column 3 of the row
		// this view was built for. If no installed app can handle the ACTION_VIEW intent for that
		// link, startActivity throws ActivityNotFoundException.
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				// Html.fromHtml decodes HTML entities in the link text, such as &amp; to &.
				// Concatenating with the empty string turns the styled result into a plain String
				// before Uri.parse.
				i.setData(Uri.parse(""
						+ Html.fromHtml(productsList[position][3])));
				activity.startActivity(i);
			}
		});

		// Price text is shown exactly as stored, including its currency sign, and drawn bold.
		price.setText(productsList[position][2]);
		price.setTypeface(null, Typeface.BOLD);
		// The picture index follows the row position directly, the same index used for the strings
		// above.
		thumb_image.setImageResource(logos[position]);

		// Tapping the picture does the same as tapping the button: it builds an identical intent
		// and opens the row's link.
		thumb_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse(""
						+ Html.fromHtml(productsList[position][3])));
				activity.startActivity(i);
			}
		});
		return vi;
	}

	/**
	 * Replaces every URLSpan in the given text with a URLSpanNoUnderline for the same URL over the
	 * same start and end. It changes the text in place and returns that same object, not a copy.
	 * Text without link spans comes back unchanged.
	 */
	public static Spannable removeUnderlines(Spannable p_Text) {

		// getSpans returns an array snapshot, so removing and adding spans inside the loop does
		// not disturb the iteration.
		URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

		for (URLSpan span : spans) {
			int start = p_Text.getSpanStart(span);
			int end = p_Text.getSpanEnd(span);
			// The old span is removed before the replacement is set, so the range never carries
			// both spans at once.
			p_Text.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL());
			p_Text.setSpan(span, start, end, 0);
		}

		return p_Text;

	}
}

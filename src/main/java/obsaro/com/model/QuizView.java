/*
 * A custom RelativeLayout that inflates one question with three answer boxes and keeps exactly one
 * box selected after the first click. Each box's listener reads answerClicked (0 for none, 1 to 3
 * for the chosen box). It restores the previously chosen box to its outline drawable with black
 * text, then fills the clicked box and makes its text white. Wiring happens only when the two- or
 * three-argument constructor reaches initViews.
 */
package obsaro.com.model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obsaro.com.R;

public class QuizView extends RelativeLayout {

    TextView question;
    RelativeLayout answerBox1;
    RelativeLayout answerBox2;
    RelativeLayout answerBox3;
    RelativeLayout[] boxes = {answerBox1,answerBox2,answerBox3};
    /**
     * Unfilled outline per box in box order: purple, red, yellow. A listener puts one back when
     * its box loses the selection.
     */
    int borders[] = {R.drawable.purple_border,R.drawable.red_border,R.drawable.yellow_border};
    int filledBorders[] = {R.drawable.purple_border_filled,R.drawable.red_border_filled,R.drawable.yellow_border_filled};
    TextView answer1;
    TextView answer2;
    TextView answer3;

    public QuizView(Context context) {
        // Inflates nothing and attaches no click listeners.
        super(context);
    }

    public QuizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public QuizView(Context context, AttributeSet attrs, int defStyle) {

        // the two-argument constructor already inflates the layout
        this(context, attrs);
    }

    /**
     * Holds the selected box as 1 to 3, or 0 before any click. The listeners subtract 1 to index
     * boxes, borders and answers. A click on the box already chosen changes nothing, so a choice
     * can move but not be cleared.
     */
    int answerClicked = 0;

    private void initViews(final Context context, AttributeSet attrs) {
        // Inflates quiz_view with this view as parent, so the findViewById calls below search the
        // inflated children.
        inflate(context, R.layout.quiz_view, this);

        question = (TextView) findViewById(R.id.quizQuestion);
        answerBox1 = (RelativeLayout) findViewById(R.id.quizAnswer1);
        answerBox2 = (RelativeLayout) findViewById(R.id.quizAnswer2);
        answerBox3 = (RelativeLayout) findViewById(R.id.quizAnswer3);
        // The listeners index this local array, built from the lookups above in the same order as
        // borders.
        final RelativeLayout[] boxes = {answerBox1,answerBox2,answerBox3};

        answer1 = (TextView) findViewById(R.id.tvCorrectAnswers);
        answer2 = (TextView) findViewById(R.id.TextView2);
        answer3 = (TextView) findViewById(R.id.TextView3);

        final TextView[] answers = {answer1,answer2,answer3};

        answerBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // First selection: there is no earlier box to restore, so only the clicked box
                // changes.
                if (answerClicked == 0) {
                    answerBox1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.purple_border_filled));
                    answers[0].setTextColor(Color.WHITE);

                    answerClicked = 1;
                }
                else if (answerClicked != 1) {
                    // Reads the old answerClicked before it is overwritten below. With
                    // answerClicked 3, box index 2 gets borders[2], the yellow outline, and
                    // answers[2] turns black again.
                    boxes[answerClicked-1].setBackgroundDrawable(context.getResources().getDrawable(borders[answerClicked-1]));
                    answerBox1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.purple_border_filled));
                    answers[0].setTextColor(Color.WHITE);
                    answers[answerClicked - 1].setTextColor(Color.BLACK);

                    answerClicked = 1;
                }
            }
        });


        answerBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (answerClicked == 0) {
                    answerBox2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.red_border_filled));
                    answers[1].setTextColor(Color.WHITE);
                    answerClicked = 2;
                }
                else if (answerClicked != 2) {
                    boxes[answerClicked-1].setBackgroundDrawable(context.getResources().getDrawable(borders[answerClicked-1]));
                    answerBox2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.red_border_filled));
                    answers[1].setTextColor(Color.WHITE);
                    answers[answerClicked - 1].setTextColor(Color.BLACK);

                    answerClicked = 2;
                }
            }
        });

        answerBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (answerClicked == 0) {
                    answerBox3.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yellow_border_filled));
                    answers[2].setTextColor(Color.WHITE);

                        answerClicked = 3;
                }
                else if (answerClicked != 3) {
                    boxes[answerClicked-1].setBackgroundDrawable(context.getResources().getDrawable(borders[answerClicked-1]));
                    answerBox3.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yellow_border_filled));
                    answers[2].setTextColor(Color.WHITE);
                    answers[answerClicked - 1].setTextColor(Color.BLACK);

                    answerClicked = 3;
                }
            }
        });

    }
}

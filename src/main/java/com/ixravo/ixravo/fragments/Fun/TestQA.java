/*
 * Renders a question-and-answer test into a given view, one question per step, with one radio
 * button per answer. setTestList must run first: it binds the child views, stores the callback and
 * shows step 0. When an answer is picked on a question that is not preloading, the callback runs
 * at once with ScoreQ1 set to the step, and again after FunViewModel has saved the answer. A step
 * with no answers runs the callback with a default FunModel and renders nothing.
 */
package com.ixravo.ixravo.fragments.Fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveFunTestQA;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Fun.FunTest;
import com.ixravo.ixravo.model.Fun.FunTestItems;
import com.ixravo.ixravo.viewmodel.FunViewModel;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class TestQA {
    /**
     * Questions indexed by step; setTestList replaces the whole list.
     */
    public ArrayList<FunTestItems> testlList  = new ArrayList<>();
    private ICallbacks iCallbacks;
    private final LinearLayout parent;
    private final Context parentContext;
    private TextView mQuestion;
    private TextView mQuestionDescr;
    private RadioGroup radioBtnGroup;
    private final FunViewModel vm  = new FunViewModel();
    private final  String FunUUID;
    /**
     * Inflates test_segment into the view's test_main container; the child views are looked up
     * later, in setTestList.
     */
    public TestQA(View view , Context context , String funUUID) {
        this.parent = view.findViewById(R.id.test_main);
        this.parentContext = context;
        this.FunUUID  = funUUID;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.test_segment, parent);
    }

    /**
     * Builds the save payload from this instance's FunUUID and the current user. Once the save
     * reports back, it runs the callback with a new FunModel whose ScoreQ1 is step.
     */
    private void saveTestQA(String QuestionID, String AnswerID, int step, ICallbacks iCallbacks) {
        SaveFunTestQA saveFunTestQA = new SaveFunTestQA();
        saveFunTestQA.QuestionID  = QuestionID;
        saveFunTestQA.AnswerID  = AnswerID;
        saveFunTestQA.FunUUID = FunUUID;
        saveFunTestQA.UserUUIDCur = Config.getUserUUID();
        vm.saveFunTestQA(saveFunTestQA, (positiv)-> {
            FunModel funModel  = new FunModel();
            funModel.ScoreQ1 = step;
            iCallbacks.run(funModel);
        });

    }

    /**
     * Needs setTestList to have run and step to be within testlList, or ArrayList.get throws.
     */
    public void setTest(final int step) {
        FunTestItems item = testlList.get(step);
        // Clears the previous step's buttons so answers don't pile up across steps.
        radioBtnGroup.removeAllViews();
        if (item.Answers == null) iCallbacks.run(new FunModel());
        else {
            // Preloading questions get a placeholder background, and the listener below ignores
            // their selections; 0 clears the background.
            if (item.preload) mQuestion.setBackgroundResource(R.drawable.preload_background);
            else mQuestion.setBackgroundResource(0);
            mQuestion.setText(item.Question);
            mQuestionDescr.setText(item.QuestionDescr);
            int viewWidth = (Config.pWidth / item.Answers.size());
            for (FunTest testModel : item.Answers) {
                RadioButton radioButton = new RadioButton(parentContext);
                radioButton.setButtonTintList(ContextCompat.getColorStateList(parentContext, R.color.MainColor));
                radioButton.setText(testModel.Answer);
                // The tag carries the AnswerID, which is read back on selection and sent as the
                // saved answer.
                radioButton.setTag(testModel.AnswerID);
                radioButton.setPadding(0, 10, 0, 10);

                radioButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                radioBtnGroup.addView(radioButton);
            }
            // A new listener replaces the previous step's listener; it ignores a null button, an
            // unchecked button or a preloading question.
            radioBtnGroup.setOnCheckedChangeListener((radioGroup, selected) -> {
                RadioButton radioButton = radioGroup.findViewById(selected);
                if (radioButton != null && !testlList.get(step).preload && radioButton.isChecked()) {
                    FunModel funModel  = new FunModel();
                    funModel.ScoreQ1 = step;
                    // For each answer the callback runs twice: here, and again from saveTestQA.
                    // Answering step 2, for example, gives two runs with ScoreQ1 = 2.
                    iCallbacks.run(funModel);
                    saveTestQA(String.valueOf(item.QuestionID), radioButton.getTag().toString(), step,iCallbacks);
                }
            });

        }
    }

    /**
     * An empty list makes setTest(0) throw.
     */
    public void setTestList(ArrayList<FunTestItems> testList, ICallbacks callbacks) {
        this.iCallbacks = callbacks;
        mQuestion = parent.findViewById(R.id.question);
        mQuestionDescr = parent.findViewById(R.id.question_descr);
        radioBtnGroup = parent.findViewById(R.id.radio_btn_group);
        View qaGroup  = parent.findViewById(R.id.qa_group);
        qaGroup.setBackgroundResource(R.drawable.cart_background_oval);
        this.testlList = testList;
        setTest(0);
    }

}

/*
 * Fills a RecyclerView from a list that mixes Test entries with Placeholder entries. Placeholder
 * rows get view type 1 and an ad holder; every other entry gets type 0 and a test row. In a test
 * row, the title, the created-by text, its label and their container each carry the test id as a
 * tag and share one click listener, which logs the test title and opens QuestionViewer for that
 * id. The created-by text comes from TestStatusDao, and a separate learn button opens
 * LearnActivity for the same id. Activities are started from the adapter's stored context with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.seltarex.ntsmcqs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;
import com.seltarex.ntsmcqs.extras.Placeholder;
import com.seltarex.ntsmcqs.helpers.CreatorLookup;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.helpers.TestStatusDao;
import com.seltarex.ntsmcqs.learnmode.LearnActivity;
import com.seltarex.ntsmcqs.question.QuestionViewer;
import com.seltarex.ntsmcqs.viewholders.NativeAdViewHolder;
import com.seltarex.ntsmcqs.viewholders.TestViewHolder;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Every entry must be a Placeholder or a Test; any other type reaches the Test cast in
     * onBindViewHolder and throws ClassCastException.
     */
    private List<Object> items;
    private CreatorLookup testStatusProvider;

    public TestAdapter(Context context, List<Object> testList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = testList;
        testStatusProvider = TestStatusDao.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public int getItemViewType(int position) {
                // Example: items [Test, Placeholder, Test] give types 0, 1, 0, and
                // onCreateViewHolder picks the layout from that number.
                if (items.get(position) instanceof Placeholder) {
                    return 1;
                }
                return 0;
            }

    


     @Override
     public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows load their ad and get no other binding.
        if (getItemViewType(position) == 1) {
            ((NativeAdViewHolder) holder).loadAd();
            return;
        }

        final Test currentTest = (Test) items.get(position);

        TestViewHolder testViewHolder = (TestViewHolder) holder;

        testViewHolder.getTitleView().setText(currentTest.getTitle());
        testViewHolder.getTitleView().setTag(currentTest.getId());
        testViewHolder.getCreatedByView().setTag(currentTest.getId());
        testViewHolder.getLbCreatedByView().setTag( currentTest.getId());
        testViewHolder.getCreatedContainer().setTag(currentTest.getId());

        // Looked up afresh on each bind, by the same id that the tags carry.
        String createdBy = testStatusProvider.getCreatedBy( currentTest.getId());

        testViewHolder.getCreatedByView().setText(createdBy);
        testViewHolder.getCreatedByView().setOnClickListener(clickListener );
        testViewHolder.getLbCreatedByView().setOnClickListener(clickListener);
        testViewHolder.getTitleView().setOnClickListener(clickListener);
        testViewHolder.getCreatedContainer().setOnClickListener(clickListener);

        testViewHolder.learnButton.setTag( currentTest.getId() );
        testViewHolder.learnButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LearnActivity.class);
                intent.putExtra("test_id",v.getTag().toString());
                // Needed because context may not be an Activity, and starting an activity from
                // such a context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The id is read back from the tag, and the test title is fetched again by that id
            // just for the analytics event.
            AnalyticsLogger.logFlowEvent(v.getContext(),"Test Adapter",new TestDao(null).findById(v.getTag().toString()).getTitle());
            Intent intent = new Intent(context, QuestionViewer.class);
            intent.putExtra("test_id", v.getTag().toString());
            // Sent as the int 1.
            intent.putExtra("repeatedFlag", 1 );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Placeholder rows hold an ad view; every other row is a test row.
        if (viewType == 1) {
            return new NativeAdViewHolder(inflater.inflate(R.layout.fb_native_ad_container, parent, false));
        }
        final View view = inflater.inflate(R.layout.test_row_layout, parent, false);
        return new TestViewHolder(view);
    }

}

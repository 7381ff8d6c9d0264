/*
 * Screen listing the subjects that have repeated MCQs. onCreate sets the layout, styles the
 * toolbar and installs it as the action bar, then fills a vertical list with RepeatItemAdapter
 * over the distinct subjects returned by RepeatMcqDao. Views are looked up through a per-activity
 * cache keyed by id.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;

import java.util.HashMap;

public final class RepeatMcqActivity extends AppCompatActivity {
	private HashMap viewCache;

	/**
	 * Creates the cache on first use and returns the view for an id, calling findViewById only on
	 * a miss. A null result is stored but looked up again next time, because get returns null for
	 * it as well.
	 */
	public View findCachedView(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(id);
		if(view == null) {
			view = findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_repeat_mcq);
		Toolbar toolbar = (Toolbar)this.findCachedView(ViewIds.my_toolbar);
		toolbar.setTitle("REPEATED MCQ");
		((Toolbar)this.findCachedView(ViewIds.my_toolbar)).setBackgroundColor(Color.WHITE);
		((Toolbar)this.findCachedView(ViewIds.my_toolbar)).setTitleTextColor(ContextCompat.getColor(this, R.color.nts_color));
		this.setSupportActionBar((Toolbar)this.findCachedView(ViewIds.my_toolbar));
		RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.rc_repeat_mcq);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new RepeatItemAdapter(new RepeatMcqDao().getDistinctSubjects()));
	}
}

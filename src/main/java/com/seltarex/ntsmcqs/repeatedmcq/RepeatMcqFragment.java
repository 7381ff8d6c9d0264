/*
 * Fragment that shows repeated MCQs loaded through RpViewModel. onCreateView inflates the binding,
 * and onViewCreated builds the view model, adapter, loading dialog and list, then subscribes to
 * the view model's LiveData. onResume asks for the week filter each time the screen comes back.
 * Each LiveData emission replaces the adapter's list and updates the loading dialog.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.bindings.RepeatQuesFragmentBinding;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.extras.LoadingDialog;
import com.seltarex.ntsmcqs.repository.QuizRepository;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;
import com.seltarex.ntsmcqs.viewmodel.RpViewModel;

import java.util.HashMap;
import java.util.List;

public final class RepeatMcqFragment extends Fragment {
	private RepeatMcqAdapter adapter;
	private RpViewModel viewModel;
	private LoadingDialog progressDialog;
	private HashMap viewCache;
	/**
	 * Set in onCreateView and cleared in onDestroyView, so getBinding is only usable between those
	 * two calls.
	 */
	private RepeatQuesFragmentBinding _binding;

	private final RepeatQuesFragmentBinding getBinding() {
		return this._binding;
	}

	private final void observeData() {
		RpViewModel model = this.viewModel;
		if(model != null) {
			LiveData data = model.getRepeatMcqs();
			if(data != null) {
				// Observing with the view lifecycle owner stops delivery once the view is
				// destroyed, so the adapter is not updated for a view that is gone.
				data.observe(this.getViewLifecycleOwner(), new Observer<List<? extends RepeatMcqModel>>() {
					@Override
					public final void onChanged(List<? extends RepeatMcqModel> it) {
						adapter.setItems(it);
						if(progressDialog != null) {
							progressDialog.applyVisibility();
						}

					}
				});
			}
		}

	}

	private final void initViews() {
		ViewModelStore store = this.getViewModelStore();
		QuizRepository repository = new QuizRepository();
		ReflectiveViewModelFactory factory = new ReflectiveViewModelFactory(repository);
		// The provider keys the view model by class in this fragment's store, so a recreated view
		// gets the same instance along with its loaded data.
		this.viewModel = new ViewModelProvider(store, factory).get(RpViewModel.class);
		this.adapter = new RepeatMcqAdapter();
		Context context = this.requireContext();
		this.progressDialog = new LoadingDialog(context);
		RecyclerView recyclerView = this.getBinding().rcRepeatQuesFrag;
		recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
		RecyclerView listView = this.getBinding().rcRepeatQuesFrag;
		listView.setAdapter(this.adapter);
	}

	public void clearViewCache() {
		HashMap cache = this.viewCache;
		if(cache != null) {
			cache.clear();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		RpViewModel model = this.viewModel;
		if(model != null) {
			// Reloads on every resume, and the results arrive through the observer set up in
			// observeData.
			model.loadFilteredRepeatMcqs("week");
		}

		LoadingDialog dialog = this.progressDialog;
		if(dialog != null) {
			dialog.setMessage("loading...");
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initViews must run first, because observeData reads the viewModel, adapter and
		// progressDialog that it creates.
		this.initViews();
		this.observeData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this._binding = RepeatQuesFragmentBinding.inflate(inflater, container, false);
		FrameLayout root = this.getBinding().getRoot();
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
		this._binding = null;
	}
}

/*
 * Receives a repeated MCQ through ResultCallback, stamps it with the app version and asks
 * RpViewModel to save it, then listens once for that save's outcome. A true outcome shows a
 * success toast. A false one marks the MCQ unsynced and stores it through RepeatMcqDao for a later
 * sync. The ViewModel lives in the host activity's ViewModelStore, so every fragment of that
 * activity that asks for RpViewModel gets the same instance and the same saveSuccess LiveData.
 */
package com.seltarex.ntsmcqs;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.extras.ResultCallback;
import com.seltarex.ntsmcqs.util.ToastUtil;
import com.seltarex.ntsmcqs.repository.QuizRepository;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;
import com.seltarex.ntsmcqs.viewmodel.RpViewModel;

import java.util.HashMap;

public class RepeatMarkingFragment extends Fragment implements ResultCallback {
  private HashMap viewCache;

  public void clearViews() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  @Override
  public void onResult(Object model) {
    final RepeatMcqModel  repeatMcq = (RepeatMcqModel) model;

    Context context = this.requireContext();
    // The version is set before saving, so both the sent copy and any locally kept copy carry it.
    repeatMcq.setAppVersion(ToastUtil.getAppVersion(context));
    ComponentActivity activity = this.requireActivity();
    ViewModelStore store = activity.getViewModelStore();
    QuizRepository repository = new QuizRepository();
    ReflectiveViewModelFactory factory = new ReflectiveViewModelFactory(repository);
    // ViewModelProvider returns the RpViewModel already held in the activity's store if there is
    // one, so this factory and its QuizRepository are used only when the first instance is made.
    ViewModelProvider provider = new ViewModelProvider(store, factory);

    final RpViewModel rpModel = provider.get(RpViewModel.class);


    rpModel.saveRepeatMcq(repeatMcq);
    // The observer's owner is the fragment itself, not its view, so results stop arriving only
    // once the fragment is destroyed.
    rpModel.getSaveSuccess().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean success) {
        // Null until this save answers; each save's observer then handles one result only.
        if (success == null) {
          return;
        }
        rpModel.getSaveSuccess().removeObserver(this);
        if (success) {

          Context context = RepeatMarkingFragment.this.getContext();
          if(context == null){
              return;
          }
          ToastUtil.showShortToast(context, "Repeated question marked successfully");
        } else {
          // Not synced yet: keep it locally for a later sync.
          repeatMcq.setSync(false);
          (new RepeatMcqDao()).save(repeatMcq);
          Context context = RepeatMarkingFragment.this.getContext();
          if(context == null){
              return;
          }
          ToastUtil.showShortToast(context, "Saved locally, will be synced as connection back...!");
        }

      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViews();
  }
}

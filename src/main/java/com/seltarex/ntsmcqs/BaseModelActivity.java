/*
 * Activity base whose ResultCallback hook accepts any model object and ignores it unless a
 * subclass overrides it.
 */
package com.seltarex.ntsmcqs;

import androidx.appcompat.app.AppCompatActivity;

import com.seltarex.ntsmcqs.extras.ResultCallback;

public class BaseModelActivity extends AppCompatActivity implements ResultCallback{

  @Override
  public void onResult(Object model) {
    // Nothing to do by default.
  }


}

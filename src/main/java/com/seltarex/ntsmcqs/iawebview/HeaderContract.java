/*
 * Single callback that receives the tag text of a tapped view.
 */
package com.seltarex.ntsmcqs.iawebview;

public interface HeaderContract {

    void onTagClick(String tag);

}

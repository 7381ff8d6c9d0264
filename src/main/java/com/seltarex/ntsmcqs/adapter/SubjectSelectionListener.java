/*
 * Callback that receives one selected item of any type.
 */
package com.seltarex.ntsmcqs.adapter;

public interface SubjectSelectionListener {
    void accept(Object item);
}

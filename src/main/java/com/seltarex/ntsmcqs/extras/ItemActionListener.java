package com.seltarex.ntsmcqs.extras;

public interface ItemActionListener {
	void onItemClicked(e.a.a.c_2 item);

	void onItemLongClicked(e.a.a.c_2 item);
}

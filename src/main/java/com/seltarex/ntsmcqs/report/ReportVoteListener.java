/*
 * Callbacks for voting a report, identified by id, up or down.
 */
package com.seltarex.ntsmcqs.report;

public interface ReportVoteListener {

  void onUpVote(String id);

  void onDownVote(String id);
}

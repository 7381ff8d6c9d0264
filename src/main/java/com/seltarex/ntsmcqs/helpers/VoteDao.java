/*
 * Reports whether a report was approved or declined, and fetches the stored vote.
 */
package com.seltarex.ntsmcqs.helpers;

import com.seltarex.ntsmcqs.database.model.VotedReport;

public interface VoteDao {

    boolean hasApproved(String reportId);
    boolean hasDeclined(String reportId);

    VotedReport findVote(String reportId);
}

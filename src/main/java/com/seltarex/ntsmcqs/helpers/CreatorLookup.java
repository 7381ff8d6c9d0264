/*
 * Looks up who created a test, given the test's id.
 */
package com.seltarex.ntsmcqs.helpers;

public interface CreatorLookup{
	public String getCreatedBy(String testId);
}

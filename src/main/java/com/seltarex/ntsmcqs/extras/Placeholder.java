/*
 * Declares an empty public class with no fields or methods.
 */
package com.seltarex.ntsmcqs.extras;

public class Placeholder {
}

// Stand-in for the EaseUI kit's EaseConstant (com.hyphenate.easeui), which no registry serves.
// Our domain.Constant only extends it; none of its members are read.
package com.hyphenate.easeui;

public class EaseConstant {
}

// Stand-in for the YK printer SDK's P83 print helper (proprietary, not served): same frames, packets and
// listeners as P84Helper, whose listener types it inherits.
package com.yk.helper;

public class P83Helper extends P84Helper {
}

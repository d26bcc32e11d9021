// Stand-in for the Feasycom SPP SDK (proprietary, not served): kind of link a connect callback reports.
package com.feasycom.common.bean;

public enum ConnectType {
    SPP
}

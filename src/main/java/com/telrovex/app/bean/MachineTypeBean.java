/*
 * Holds the machine list under data.machineList. Any level reads as null when the reply omits it,
 * so callers check data before the list.
 */
package com.telrovex.app.bean;

import java.util.List;

/**
 * Older machine-list reply: data.machineList holds the machines, each shaped like MachineListBean.
 */
public class MachineTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<MachineListBean> machineList;

        public List<MachineListBean> getMachineList() {
            return machineList;
        }

        public void setMachineList(List<MachineListBean> machineList) {
            this.machineList = machineList;
        }

        /**
         * Adds no members: each entry is a MachineListBean, nested here only by type.
         */
        public static class MachineListBean extends com.telrovex.app.bean.MachineListBean {
        }
    }
}

/*
 * Message wrapping one CommandHotBean reference, stored exactly as passed, with no copy and no
 * null check.
 */
package com.elmefen.btbox.bean;

public class EventCommandHotClickMsg {
    private CommandHotBean commandHotBean;

    public EventCommandHotClickMsg(CommandHotBean commandHotBean) {
        this.commandHotBean = commandHotBean;
    }

    public CommandHotBean getCommandHotBean() {
        return commandHotBean;
    }

    public void setCommandHotBean(CommandHotBean commandHotBean) {
        this.commandHotBean = commandHotBean;
    }
}

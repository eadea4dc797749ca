/*
 * Builds the "SDN Networks" menu with an open, a create and a save item, each constructed with the
 * frame passed in. The constructor creates the items, stores them through the setters, then adds
 * them in open, create, save order, which is their order in the menu.
 */
package frame.options.sdn;

import frame.SimulatorFrame;

import javax.swing.JMenu;

public class SdnMenu extends JMenu{
    
    private OpenSdnMenuItem openSdnMenuItem;
    private CreateSdnMenuItem createSdnMenuItem;
    private SaveSdnMenuItem saveSdnMenuItem;

    public OpenSdnMenuItem getOpenSdnNetworksMenuItem() {
        return openSdnMenuItem;
    }

    public void setOpenSdnNetworksMenuItem(OpenSdnMenuItem openSdnMenuItem) {
        this.openSdnMenuItem = openSdnMenuItem;
    }

    public CreateSdnMenuItem getCreateSdnNetworksMenuItem() {
        return createSdnMenuItem;
    }

    public void setCreateSdnNetworksMenuItem(CreateSdnMenuItem createSdnMenuItem) {
        this.createSdnMenuItem = createSdnMenuItem;
    }

    public SaveSdnMenuItem getSaveSdnNetworksMenuItem() {
        return saveSdnMenuItem;
    }

    public void setSaveSdnNetworksMenuItem(SaveSdnMenuItem saveSdnMenuItem) {
        this.saveSdnMenuItem = saveSdnMenuItem;
    }
    
    public SdnMenu(SimulatorFrame frame){
        
        // The add calls below read the items back through the getters, so these setters have to
        // run first.
        this.setOpenSdnNetworksMenuItem(new OpenSdnMenuItem(frame));
        this.setCreateSdnNetworksMenuItem(new CreateSdnMenuItem(frame));
        this.setSaveSdnNetworksMenuItem(new SaveSdnMenuItem(frame));
        
        this.setText("SDN Networks");
        // Under look and feels that show mnemonics, Alt+P opens this menu.
        this.setMnemonic('P');
        
        this.add(this.getOpenSdnNetworksMenuItem());
        this.add(this.getCreateSdnNetworksMenuItem());
        this.add(this.getSaveSdnNetworksMenuItem());
    }
    
}

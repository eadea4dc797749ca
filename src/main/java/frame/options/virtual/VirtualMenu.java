/*
 * Builds the Virtual Networks menu with the Open, Create and Save items in that order, each given
 * the same simulator frame. The items are kept in fields with getters, so other code can reach
 * them, as CreateVirtualMenuItem does when it enables or disables Save after its wizard.
 */
package frame.options.virtual;

import frame.SimulatorFrame;

import javax.swing.JMenu;

public class VirtualMenu extends JMenu {

  private OpenVirtualMenuItem openVirtualMenuItem;
  private CreateVirtualMenuItem createVirtualMenuItem;
  private SaveVirtualMenuItem saveVirtualMenuItem;

  public OpenVirtualMenuItem getOpenVirtualMenuItem() {
    return openVirtualMenuItem;
  }
  public void setOpenVirtualMenuItem(OpenVirtualMenuItem openVirtualMenuItem) {
    this.openVirtualMenuItem = openVirtualMenuItem;
  }

  public CreateVirtualMenuItem getCreateVirtualMenuItem() {
    return createVirtualMenuItem;
  }
  public void setCreateVirtualMenuItem(CreateVirtualMenuItem createVirtualMenuItem) {
    this.createVirtualMenuItem = createVirtualMenuItem;
  }

  public SaveVirtualMenuItem getSaveVirtualMenuItem() {
    return saveVirtualMenuItem;
  }
  public void setSaveVirtualMenuItem(SaveVirtualMenuItem saveVirtualMenuItem) {
    this.saveVirtualMenuItem = saveVirtualMenuItem;
  }

  public VirtualMenu(SimulatorFrame simulatorFrame) {
    super();
    setOpenVirtualMenuItem(new OpenVirtualMenuItem(simulatorFrame));
    setCreateVirtualMenuItem(new CreateVirtualMenuItem(simulatorFrame));
    // The frame's simulator has to be available here, because the Save constructor reads its
    // network count to set its enabled state.
    setSaveVirtualMenuItem(new SaveVirtualMenuItem(simulatorFrame));
    setText("Virtual Networks");
    setMnemonic('V');
    add(getOpenVirtualMenuItem());
    add(getCreateVirtualMenuItem());
    add(getSaveVirtualMenuItem());
  }

}

package model.components.links.link;

/**
 * This is meant to create BWbackupFlag objects holding information about requested bandwidth (an integer),
 * together with an integer backup flag marking its protection.
 * It comes handy for placing a BW requirement and its protection mark with virtual links over
 * software links.
 *
 */
public class BWbackupFlag {
	
	/**
	 * No range check is applied; any integer bandwidth and flag are stored as given.
	 */
	private int bw;
	private int backupFlag;

	/**
	 * Method to get bandwidth
	 * 
	 * @return bandwidth in integer
	 */
	public int getBW() {
		return bw;
	}

	/**
	 * Method to set bandwidth
	 * 
	 * @param bw
	 *            bandwidth in integer to set
	 */
	public void setBW(int bw) {
		this.bw = bw;
	}

	/**
	 * Method to get backup flag
	 * 
	 * @return backup flag in integer format
	 */
	public int getBackupFlag() {
		return backupFlag;
	}

	/**
	 * Method to set backup flag
	 * 
	 * @param backupFlag in integer type to set
	 */
	public void setBackupFlag(int backupFlag) {
		this.backupFlag = backupFlag;
	}

	/**
	 * Constructor initializes the bandwidth and its backup flag
	 * 
	 * @param bw            an integer for the amount of bandwidth
	 * @param backupFlag an integer flag marking the backup
	 */
	public BWbackupFlag(int bw, int backupFlag) {
		super();
		
		setBW(bw);
		setBackupFlag(backupFlag);
	}

	/**
	 * Method to get a clone object/copy of this object
	 */
	public BWbackupFlag getCopy() {
		// Returns a separate instance, so changing the copy's bandwidth or flag leaves this one
		// untouched.
		return new BWbackupFlag(getBW(), getBackupFlag());
	}
}

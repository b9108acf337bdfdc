/*
 * Serializable BaseVO carrying eight integer limits from the system definition table.
 * SystemDefineManager fills one through the no-arg constructor and setters, then keeps it in
 * StaticObject.systemDefineValueMVO for later readers.
 */
package jp.co.prideza.manager.system.systemdefine;

import jp.co.prideza.event.BaseVO;

public class SystemDefineValueMVO extends BaseVO {
    /**
     * Both constructors first bind BaseVO to this instance with setThisVO; after this one, every
     * limit is 0 until its setter runs.
     */
    public SystemDefineValueMVO() {super.setThisVO(this);}

    /**
     * All eight parameters are positional ints, so passing two of them in the wrong order compiles
     * without complaint; their order matches the field list below.
     */
    public SystemDefineValueMVO(int customLimit ,
								int generateLimit ,
								int clipboardLimit ,
								int diffDataSearchLimit ,
								int entrySearchLimit ,
								int groupLimit ,
								int ledgerKindLimit ,
								int analysisResultFileLimit ) {

        super.setThisVO(this);
        customLimit_ = customLimit;
        generateLimit_ = generateLimit;
        clipboardLimit_ = clipboardLimit;
        diffDataSearchLimit_ = diffDataSearchLimit;
        entrySearchLimit_ = entrySearchLimit;
        groupLimit_ = groupLimit;
        ledgerKindLimit_ = ledgerKindLimit;
        analysisResultFileLimit_ = analysisResultFileLimit;
    }

    /**
     * Setters store values as given, with no range check, so zero or negative limits from the
     * table pass straight through to readers.
     */
    public void setCustomLimit(int customLimit) {customLimit_ = customLimit;}

    public void setGenerateLimit(int generateLimit) {generateLimit_ = generateLimit;}

    public void setClipboardLimit(int clipboardLimit) {clipboardLimit_ = clipboardLimit;}

    public void setDiffDataSearchLimit(int diffDataSearchLimit){diffDataSearchLimit_ = diffDataSearchLimit;}

    public void setEntrySearchLimit(int entrySearchLimit){entrySearchLimit_ = entrySearchLimit;}

    public void setGroupLimit(int groupLimit) {groupLimit_ = groupLimit;}

    public void setLedgerKindLimit(int ledgerKindLimit) {ledgerKindLimit_ = ledgerKindLimit;}

    public void setAnalysisResultFileLimit(int analysisResultFileLimit) {analysisResultFileLimit_ = analysisResultFileLimit;}

    public int getCustomLimit() {return customLimit_;}

    public int getGenerateLimit() {return generateLimit_;}

    public int getClipboardLimit() {return clipboardLimit_;}

    public int getDiffDataSearchLimit() {return diffDataSearchLimit_;}

    public int getEntrySearchLimit() {return entrySearchLimit_;}

    public int getGroupLimit() {return groupLimit_;}

    public int getLedgerKindLimit() {return ledgerKindLimit_; }

    public int getAnalysisResultFileLimit() {return analysisResultFileLimit_;}

    /**
     * Fixed serialization ID; changing the field set while keeping this value can break reading of
     * instances serialized earlier.
     */
    private static final long serialVersionUID = 7896047925127177711L;
	private int customLimit_ ;
	private int generateLimit_ ;
	private int clipboardLimit_ ;
	private int diffDataSearchLimit_ ;
	private int entrySearchLimit_ ;
	private int groupLimit_ ;
	private int ledgerKindLimit_ ;
	private int analysisResultFileLimit_ ;
}

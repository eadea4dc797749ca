/*
 * Stand-in for the CPLEX Concert API, which no package registry serves: a model variable with its
 * bounds, solved by OR-tools (see ilog.cplex.IloCplex).
 */
package ilog.concert;

public class IloNumVar extends IloNumExpr {

    private final int index;
    private final double lb;
    private final double ub;
    private final boolean integer;

    public IloNumVar(int index, double lb, double ub, boolean integer) {
        this.index = index;
        this.lb = lb;
        this.ub = ub;
        this.integer = integer;
    }

    public int getIndex() {
        return index;
    }

    public double getLB() {
        return lb;
    }

    public double getUB() {
        return ub;
    }

    public boolean isInteger() {
        return integer;
    }

    @Override
    protected void addTo(IloNumExpr expr, double factor) {
        expr.add(this, factor);
    }
}

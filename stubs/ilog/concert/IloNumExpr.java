/*
 * Stand-in for the CPLEX Concert API, which no package registry serves: a linear expression, the
 * sum of coefficient times variable terms plus a constant, solved by OR-tools (see ilog.cplex.IloCplex).
 */
package ilog.concert;

import java.util.LinkedHashMap;
import java.util.Map;

public class IloNumExpr {

    private final Map<IloNumVar, Double> terms = new LinkedHashMap<IloNumVar, Double>();
    private double constant;

    public Map<IloNumVar, Double> getTerms() {
        return terms;
    }

    public double getConstant() {
        return constant;
    }

    /**
     * A zero factor adds nothing, also when it multiplies an infinite cost (0 * infinity gives NaN).
     */
    protected void add(IloNumVar var, double coefficient) {
        if (coefficient != 0 && !Double.isNaN(coefficient))
            terms.merge(var, coefficient, Double::sum);
    }

    /** Returns factor * this + other * otherFactor as a new expression. */
    public IloNumExpr combine(double factor, IloNumExpr other, double otherFactor) {
        IloNumExpr expr = new IloNumExpr();
        addTo(expr, factor);
        if (other != null)
            other.addTo(expr, otherFactor);
        return expr;
    }

    protected void addTo(IloNumExpr expr, double factor) {
        if (factor == 0)
            return;
        for (Map.Entry<IloNumVar, Double> term : terms.entrySet())
            expr.add(term.getKey(), factor * term.getValue());
        expr.constant += factor * constant;
    }
}

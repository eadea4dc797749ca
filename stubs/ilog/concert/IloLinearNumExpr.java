/*
 * Stand-in for the CPLEX Concert API, which no package registry serves: a linear expression built
 * term by term, solved by OR-tools (see ilog.cplex.IloCplex).
 */
package ilog.concert;

public class IloLinearNumExpr extends IloNumExpr {

    public void addTerm(double coefficient, IloNumVar var) {
        add(var, coefficient);
    }

    public void addTerm(IloNumVar var, double coefficient) {
        add(var, coefficient);
    }
}

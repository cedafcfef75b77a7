// Stand-in for the completion-handler function type a job node implements (JobBase only names it).
package ra;

public interface l_2 {
}

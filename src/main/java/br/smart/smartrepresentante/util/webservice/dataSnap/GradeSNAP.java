/*
 * Copies Grade records from the DataSnap proxy into local storage and reports progress through a
 * BarraProgresso. Each row carries a code, a name and fourteen label columns, GRD_G01 to GRD_G14,
 * which are copied onto the matching Grade fields. No bulk deactivation runs first, so local
 * grades absent from the server are left as they are. Only the single-int overload works, and it
 * ignores its argument. The others log a warning.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Grade;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.GradeService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

public class GradeSNAP extends SNAP<Grade>
{
    private final GradeService gradeService = CDIServiceLocator.getBean(GradeService.class);
    private BarraProgresso barraProgresso;

    public GradeSNAP(BarraProgresso bar)
    {
        super();
        this.barraProgresso = bar;
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException
    {
        Grade grade = null;
        DSProxy.TServerMethods1.GetGradeReturns reader = null;
        int valorProgressBar = 0;
        try
        {
            // GetGrade takes no representative or date filter, so every run re-reads the full
            // list.
            reader = dsProxy.GetGrade();

            if (reader != null)
            {
                // This call has no NullPointerException fallback. A missing GRD_COD array escapes
                // as an uncaught NullPointerException before any row is saved.
                barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("GRD_COD").size());
            }

            while (reader != null && reader.returnValue.next())
            {
                valorProgressBar++;
                grade = new Grade();
                // The code is read as a 32-bit int and every other column as text.
                grade.setCodigo(reader.returnValue.getValue("GRD_COD").GetAsInt32());
                grade.setDescricao(reader.returnValue.getValue("GRD_NOM").GetAsString());
                // The fourteen label columns map one-to-one, in order, onto gradeDescricao01 to
                // gradeDescricao14. Changing the server's column set means changing these calls to
                // match.
                grade.setGradeDescricao01(reader.returnValue.getValue("GRD_G01").GetAsString());
                grade.setGradeDescricao02(reader.returnValue.getValue("GRD_G02").GetAsString());
                grade.setGradeDescricao03(reader.returnValue.getValue("GRD_G03").GetAsString());
                grade.setGradeDescricao04(reader.returnValue.getValue("GRD_G04").GetAsString());
                grade.setGradeDescricao05(reader.returnValue.getValue("GRD_G05").GetAsString());
                grade.setGradeDescricao06(reader.returnValue.getValue("GRD_G06").GetAsString());
                grade.setGradeDescricao07(reader.returnValue.getValue("GRD_G07").GetAsString());
                grade.setGradeDescricao08(reader.returnValue.getValue("GRD_G08").GetAsString());
                grade.setGradeDescricao09(reader.returnValue.getValue("GRD_G09").GetAsString());
                grade.setGradeDescricao10(reader.returnValue.getValue("GRD_G10").GetAsString());
                grade.setGradeDescricao11(reader.returnValue.getValue("GRD_G11").GetAsString());
                grade.setGradeDescricao12(reader.returnValue.getValue("GRD_G12").GetAsString());
                grade.setGradeDescricao13(reader.returnValue.getValue("GRD_G13").GetAsString());
                grade.setGradeDescricao14(reader.returnValue.getValue("GRD_G14").GetAsString());

                // The label shows the grade description, and the counter advances once per row
                // read. With 5 rows the bar reports 1 to 5 against a maximum of 5.
                barraProgresso.setAcaoAtualParcial("Grade " + grade.getDescricao());
                barraProgresso.setParcial(valorProgressBar);
                gradeService.salvarAtualizar(grade);
            }
            // Resets the partial bar only on normal completion.
            barraProgresso.setParcial(0);
        } catch (DBXException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Uses the server's Erro text when a reader exists and it is non-empty. Otherwise it
            // reports the generic loss of communication.
            if (reader == null || reader.Erro.length() <= 0)
            {
                throw new DBXException("Sem comunicação com a Fábrica");
            }
            throw new DBXException(reader.Erro);
        }
        catch (ServiceException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Service and repository errors are wrapped with different prefixes so the message
            // names the failing layer.
            throw new DBXException("Service: " + e.getMessage());
        }
        catch (RepositoryException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("DAO: " + e.getMessage());
        }
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException
    {
        // Unused ISNAP overloads only log a warning.
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }
}

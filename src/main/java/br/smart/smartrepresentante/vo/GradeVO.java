/*
 * Holds one product-and-color row of an order grid with fourteen numbered slots, each with a flag
 * string, a label, a sale price, a stock count and a quantity the user entered. Quantities change
 * through their setters or through actionButtonPlusMinus, which steps one slot up or down and,
 * when isBloquearEstoque returns true, caps the result at that slot's stock. Each totals method
 * first rewrites null quantities as zero, then sums quantities, or quantity times price, over
 * slots 01 to 14. The Componente getters turn price and stock into display strings that are empty
 * for zero or negative values. regraEstoque must be set before a step reaches the stock check, and
 * regraPropriedade must also be set when regraEstoque is "S".
 */
package br.smart.smartrepresentante.vo;

import br.smart.smartrepresentante.util.Diversos;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every slot is a separate field, so a change to one slot's behaviour has to be repeated in the
 * switch, the totals, the null rewrite and the accessors for all fourteen numbers. The class
 * implements Serializable, so entered quantities travel with the rest of the row.
 */
public class GradeVO implements Serializable{
    /**
     * An explicit id means the serialization runtime does not compute one from the class shape, so
     * adding or removing fields keeps the same id.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Product-level identifiers and texts. No method here reads them except their own accessors.
     */
    private Integer codigoProduto;
    private String descricaoModelo;
    private String modelo;
    private String codigoComposto;
    private String unidadeMedida;
    
    /**
     * Color and grade codes, stored and returned only.
     */
    private Integer codigoCor;
    private String descricaoCor;
    private Integer codigoGrade;
       
    /**
     * Fourteen per-slot flag strings, reached only through accessors. Neither stepping nor
     * totalling consults them, so a slot counts in the totals whatever its flag holds.
     */
    private String gradeAtiva01;
    private String gradeAtiva02;
    private String gradeAtiva03;
    private String gradeAtiva04;
    private String gradeAtiva05;
    private String gradeAtiva06;
    private String gradeAtiva07;
    private String gradeAtiva08;
    private String gradeAtiva09;
    private String gradeAtiva10;
    private String gradeAtiva11;
    private String gradeAtiva12;
    private String gradeAtiva13;
    private String gradeAtiva14;
    
    /**
     * Per-slot labels. Each is index-aligned with the flag, price, stock and quantity fields of
     * the same number.
     */
    private String gradeDescricao01;
    private String gradeDescricao02;
    private String gradeDescricao03;
    private String gradeDescricao04;
    private String gradeDescricao05;
    private String gradeDescricao06;
    private String gradeDescricao07;
    private String gradeDescricao08;
    private String gradeDescricao09;
    private String gradeDescricao10;
    private String gradeDescricao11;
    private String gradeDescricao12;
    private String gradeDescricao13;
    private String gradeDescricao14;
    
    /**
     * Prices default to BigDecimal.ZERO, so totals and display getters work before any price is
     * set. Setting one to null makes totalizarValorInformada and the matching Componente getter
     * throw. Slot 00 has accessors but is not part of totalizarValorInformada, which runs only
     * from 01 to 14.
     */
    private BigDecimal gradeValorVenda00 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda01 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda02 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda03 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda04 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda05 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda06 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda07 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda08 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda09 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda10 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda11 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda12 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda13 = BigDecimal.ZERO; 
    private BigDecimal gradeValorVenda14 = BigDecimal.ZERO;
    
    /**
     * Stock per slot, defaulting to 0. While stock blocking is active, a zero or negative stock
     * caps the slot's quantity at 0 on every step that reaches the cap.
     */
    private Integer gradeEstoque01 = 0;
    private Integer gradeEstoque02 = 0;
    private Integer gradeEstoque03 = 0;
    private Integer gradeEstoque04 = 0;
    private Integer gradeEstoque05 = 0;
    private Integer gradeEstoque06 = 0;
    private Integer gradeEstoque07 = 0;
    private Integer gradeEstoque08 = 0;
    private Integer gradeEstoque09 = 0;
    private Integer gradeEstoque10 = 0;
    private Integer gradeEstoque11 = 0;
    private Integer gradeEstoque12 = 0;
    private Integer gradeEstoque13 = 0;
    private Integer gradeEstoque14 = 0;
    
    /**
     * Entered quantities default to 0. The setters accept null and negative values.
     * acaoCopiarColarUsuario rewrites null to 0, while negatives are kept and lower the totals.
     */
    private Integer gradeQuantidadeInformada01 = 0;
    private Integer gradeQuantidadeInformada02 = 0;
    private Integer gradeQuantidadeInformada03 = 0;
    private Integer gradeQuantidadeInformada04 = 0;
    private Integer gradeQuantidadeInformada05 = 0;
    private Integer gradeQuantidadeInformada06 = 0;
    private Integer gradeQuantidadeInformada07 = 0;
    private Integer gradeQuantidadeInformada08 = 0;
    private Integer gradeQuantidadeInformada09 = 0;
    private Integer gradeQuantidadeInformada10 = 0;
    private Integer gradeQuantidadeInformada11 = 0;
    private Integer gradeQuantidadeInformada12 = 0;
    private Integer gradeQuantidadeInformada13 = 0;
    private Integer gradeQuantidadeInformada14 = 0;
    
    /**
     * Starts at 0 and is only stored and returned. Neither stepping nor the totals compare
     * anything against it.
     */
    private Integer quantidadeMinimaPedido = 0;    
    /**
     * Read by isBloquearEstoque together with regraPropriedade. It has no default, and a switch on
     * a null String throws NullPointerException, so it must be set before isBloquearEstoque runs.
     */
    private String regraEstoque; 
    /**
     * Read only by isBloquearEstoque, and only when regraEstoque is "S".
     */
    private String regraPropriedade; 
    
    /**
     * Applies one plus or minus click to the slot named by position, a two-digit string from "01"
     * to "14". Any other string, such as "1", "00" or "15", falls to default and changes nothing.
     * An action equal to exactly "+" increments, and every other action, including "-" or "",
     * decrements. position must be non-null because switching on a null String throws. action must
     * be non-null whenever position matches a slot, since equals is called on it there.
     */
    public void actionButtonPlusMinus(String position, String action) {
        switch (position) {
            // Each case pairs the slot's quantity with the stock field of the same number. Pairing
            // different numbers when editing would cap one slot by another slot's stock.
            case "01": 
                gradeQuantidadeInformada01 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada01, gradeEstoque01);
                break;
            case "02": 
                gradeQuantidadeInformada02 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada02, gradeEstoque02);
                break;
            case "03": 
                gradeQuantidadeInformada03 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada03, gradeEstoque03);
                break;
            case "04": 
                gradeQuantidadeInformada04 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada04, gradeEstoque04);
                break;
            case "05": 
                gradeQuantidadeInformada05 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada05, gradeEstoque05);
                break;
            case "06": 
                gradeQuantidadeInformada06 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada06, gradeEstoque06);
                break;
            case "07": 
                gradeQuantidadeInformada07 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada07, gradeEstoque07);
                break;
            case "08": 
                gradeQuantidadeInformada08 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada08, gradeEstoque08);
                break;
            case "09": 
                gradeQuantidadeInformada09 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada09, gradeEstoque09);
                break;
            case "10": 
                gradeQuantidadeInformada10 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada10, gradeEstoque10);
                break;
            case "11": 
                gradeQuantidadeInformada11 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada11, gradeEstoque11);
                break;
            case "12": 
                gradeQuantidadeInformada12 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada12, gradeEstoque12);
                break;
            case "13": 
                gradeQuantidadeInformada13 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada13, gradeEstoque13);
                break;
            case "14": 
                gradeQuantidadeInformada14 = calcularAcaoEvento(action.equals("+"), gradeQuantidadeInformada14, gradeEstoque14);
                break;
            // Unknown positions are ignored silently, so the caller gets no change and no error.
            default:
                break;
        }
    }

    /**
     * Returns the next quantity for one slot after a step. The raw step is floored at 0. After
     * that, and only when isBloquearEstoque is true, a value above estoque is replaced by estoque,
     * itself floored at 0. Examples: quantity 3, stock 3, "+" gives 4, capped to 3. Quantity 0,
     * "-" gives -1, floored to 0. Quantity 0, stock -2, "+" gives 1, which is above -2, so the cap
     * applies and the negative stock becomes 0. Without blocking, quantity 3, stock 3, "+" returns
     * 4.
     */
    private Integer calcularAcaoEvento(boolean acaoSomar, Integer quantidade, Integer estoque) {
        Integer calculo = 0;
        
        // Unboxes quantidade, so a null quantity throws NullPointerException here.
        // actionButtonPlusMinus does not run the null rewrite before calling this.
        calculo = (acaoSomar ? quantidade + 1 : quantidade - 1);

        // The stock check runs only for non-negative results, so isBloquearEstoque and its rule
        // fields are consulted only then. A decrement can also be capped. With blocking on,
        // quantity 5 set directly and stock 3, "-" gives 4, which is still above 3, so the result
        // drops to 3. estoque is unboxed only when blocking is on.
        calculo = (calculo < 0 ? 0 : 
                    (isBloquearEstoque() ?
                    ((calculo > estoque) ? 
                                (estoque < 0 ? 0 : estoque)
                      : calculo)
                 : calculo));
        return calculo;
    }

    /**
     * True when the sum over slots 01 to 14 is positive. It first rewrites null quantities to 0,
     * so it changes the object and does not throw on null quantities. Slots holding +2 and -2 sum
     * to 0 and report false.
     */
    public boolean informouItens() {

        acaoCopiarColarUsuario();

        return totalizarQuantidadeInformada() > 0;
    }
    
    /**
     * Same null rewrite and sum as informouItens, returned as an int. Quantities 2, 0 and 5 in
     * three slots with 0 elsewhere return 7.
     */
    public int quantidadeInformadaItens() {

        acaoCopiarColarUsuario();

        return totalizarQuantidadeInformada();
    }
    
    /**
     * Delegates to totalizarValorInformada, which does the null rewrite itself.
     */
    public BigDecimal valorInformadaItens() {
        return totalizarValorInformada(); 
    }
    
    /**
     * Sums quantity times price over slots 01 to 14 with exact BigDecimal arithmetic and no
     * rounding. multiply adds the operands' scales and add keeps the larger scale. Example: slot
     * 01 quantity 2 at 10.50 and slot 02 quantity 1 at 5 give 21.00 + 5 = 26.00.
     */
    private BigDecimal totalizarValorInformada() {
        // Must run before the sum. Each quantity is unboxed to build its BigDecimal, so a null
        // left in any slot would throw.
        acaoCopiarColarUsuario();
        
        BigDecimal calculo = BigDecimal.ZERO;
        
        // The quantity is unboxed to an int and wrapped exactly. A null price in the matching slot
        // makes multiply throw NullPointerException.
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada01).multiply(gradeValorVenda01)); 
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada02).multiply(gradeValorVenda02));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada03).multiply(gradeValorVenda03));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada04).multiply(gradeValorVenda04));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada05).multiply(gradeValorVenda05));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada06).multiply(gradeValorVenda06));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada07).multiply(gradeValorVenda07));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada08).multiply(gradeValorVenda08));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada09).multiply(gradeValorVenda09));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada10).multiply(gradeValorVenda10));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada11).multiply(gradeValorVenda11));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada12).multiply(gradeValorVenda12));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada13).multiply(gradeValorVenda13));
        calculo = calculo.add(new BigDecimal(gradeQuantidadeInformada14).multiply(gradeValorVenda14));        

        return calculo;
    }

    /**
     * Adds the fourteen Integer quantities after unboxing, so callers must rewrite nulls first.
     * int arithmetic wraps silently on overflow, so extremely large quantities can produce a
     * negative total.
     */
    private int totalizarQuantidadeInformada() {
        return gradeQuantidadeInformada01 + gradeQuantidadeInformada02
                + gradeQuantidadeInformada03 + gradeQuantidadeInformada04
                + gradeQuantidadeInformada05 + gradeQuantidadeInformada06
                + gradeQuantidadeInformada07 + gradeQuantidadeInformada08
                + gradeQuantidadeInformada09 + gradeQuantidadeInformada10
                + gradeQuantidadeInformada11 + gradeQuantidadeInformada12
                + gradeQuantidadeInformada13 + gradeQuantidadeInformada14;
    }

    /**
     * Replaces each null quantity with 0 through its setter and leaves non-null values, negatives
     * included, untouched. Every totals path calls it first. It changes the object's state, so a
     * null set by a caller is gone once any total has been read.
     */
    private void acaoCopiarColarUsuario() {
        setGradeQuantidadeInformada01(gradeQuantidadeInformada01 == null ? 0
                : gradeQuantidadeInformada01);
        setGradeQuantidadeInformada02(gradeQuantidadeInformada02 == null ? 0
                : gradeQuantidadeInformada02);
        setGradeQuantidadeInformada03(gradeQuantidadeInformada03 == null ? 0
                : gradeQuantidadeInformada03);
        setGradeQuantidadeInformada04(gradeQuantidadeInformada04 == null ? 0
                : gradeQuantidadeInformada04);
        setGradeQuantidadeInformada05(gradeQuantidadeInformada05 == null ? 0
                : gradeQuantidadeInformada05);
        setGradeQuantidadeInformada06(gradeQuantidadeInformada06 == null ? 0
                : gradeQuantidadeInformada06);
        setGradeQuantidadeInformada07(gradeQuantidadeInformada07 == null ? 0
                : gradeQuantidadeInformada07);
        setGradeQuantidadeInformada08(gradeQuantidadeInformada08 == null ? 0
                : gradeQuantidadeInformada08);
        setGradeQuantidadeInformada09(gradeQuantidadeInformada09 == null ? 0
                : gradeQuantidadeInformada09);
        setGradeQuantidadeInformada10(gradeQuantidadeInformada10 == null ? 0
                : gradeQuantidadeInformada10);
        setGradeQuantidadeInformada11(gradeQuantidadeInformada11 == null ? 0
                : gradeQuantidadeInformada11);
        setGradeQuantidadeInformada12(gradeQuantidadeInformada12 == null ? 0
                : gradeQuantidadeInformada12);
        setGradeQuantidadeInformada13(gradeQuantidadeInformada13 == null ? 0
                : gradeQuantidadeInformada13);
        setGradeQuantidadeInformada14(gradeQuantidadeInformada14 == null ? 0
                : gradeQuantidadeInformada14);
    }
    
    public Integer getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(Integer codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricaoModelo() {
        return descricaoModelo;
    }

    public void setDescricaoModelo(String descricaoModelo) {
        this.descricaoModelo = descricaoModelo;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(String unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public Integer getCodigoCor() {
        return codigoCor;
    }

    public void setCodigoCor(Integer codigoCor) {
        this.codigoCor = codigoCor;
    }

    public String getDescricaoCor() {
        return descricaoCor;
    }

    public void setDescricaoCor(String descricaoCor) {
        this.descricaoCor = descricaoCor;
    }

    public Integer getCodigoGrade() {
        return codigoGrade;
    }

    public void setCodigoGrade(Integer codigoGrade) {
        this.codigoGrade = codigoGrade;
    }

    public String getGradeAtiva01() {
        return gradeAtiva01;
    }

    public void setGradeAtiva01(String gradeAtiva01) {
        this.gradeAtiva01 = gradeAtiva01;
    }

    public String getGradeAtiva02() {
        return gradeAtiva02;
    }

    public void setGradeAtiva02(String gradeAtiva02) {
        this.gradeAtiva02 = gradeAtiva02;
    }

    public String getGradeAtiva03() {
        return gradeAtiva03;
    }

    public void setGradeAtiva03(String gradeAtiva03) {
        this.gradeAtiva03 = gradeAtiva03;
    }

    public String getGradeAtiva04() {
        return gradeAtiva04;
    }

    public void setGradeAtiva04(String gradeAtiva04) {
        this.gradeAtiva04 = gradeAtiva04;
    }

    public String getGradeAtiva05() {
        return gradeAtiva05;
    }

    public void setGradeAtiva05(String gradeAtiva05) {
        this.gradeAtiva05 = gradeAtiva05;
    }

    public String getGradeAtiva06() {
        return gradeAtiva06;
    }

    public void setGradeAtiva06(String gradeAtiva06) {
        this.gradeAtiva06 = gradeAtiva06;
    }

    public String getGradeAtiva07() {
        return gradeAtiva07;
    }

    public void setGradeAtiva07(String gradeAtiva07) {
        this.gradeAtiva07 = gradeAtiva07;
    }

    public String getGradeAtiva08() {
        return gradeAtiva08;
    }

    public void setGradeAtiva08(String gradeAtiva08) {
        this.gradeAtiva08 = gradeAtiva08;
    }

    public String getGradeAtiva09() {
        return gradeAtiva09;
    }

    public void setGradeAtiva09(String gradeAtiva09) {
        this.gradeAtiva09 = gradeAtiva09;
    }

    public String getGradeAtiva10() {
        return gradeAtiva10;
    }

    public void setGradeAtiva10(String gradeAtiva10) {
        this.gradeAtiva10 = gradeAtiva10;
    }

    public String getGradeAtiva11() {
        return gradeAtiva11;
    }

    public void setGradeAtiva11(String gradeAtiva11) {
        this.gradeAtiva11 = gradeAtiva11;
    }

    public String getGradeAtiva12() {
        return gradeAtiva12;
    }

    public void setGradeAtiva12(String gradeAtiva12) {
        this.gradeAtiva12 = gradeAtiva12;
    }

    public String getGradeAtiva13() {
        return gradeAtiva13;
    }

    public void setGradeAtiva13(String gradeAtiva13) {
        this.gradeAtiva13 = gradeAtiva13;
    }

    public String getGradeAtiva14() {
        return gradeAtiva14;
    }

    public void setGradeAtiva14(String gradeAtiva14) {
        this.gradeAtiva14 = gradeAtiva14;
    }

    public String getGradeDescricao01() {
        return gradeDescricao01;
    }

    public void setGradeDescricao01(String gradeDescricao01) {
        this.gradeDescricao01 = gradeDescricao01;
    }

    public String getGradeDescricao02() {
        return gradeDescricao02;
    }

    public void setGradeDescricao02(String gradeDescricao02) {
        this.gradeDescricao02 = gradeDescricao02;
    }

    public String getGradeDescricao03() {
        return gradeDescricao03;
    }

    public void setGradeDescricao03(String gradeDescricao03) {
        this.gradeDescricao03 = gradeDescricao03;
    }

    public String getGradeDescricao04() {
        return gradeDescricao04;
    }

    public void setGradeDescricao04(String gradeDescricao04) {
        this.gradeDescricao04 = gradeDescricao04;
    }

    public String getGradeDescricao05() {
        return gradeDescricao05;
    }

    public void setGradeDescricao05(String gradeDescricao05) {
        this.gradeDescricao05 = gradeDescricao05;
    }

    public String getGradeDescricao06() {
        return gradeDescricao06;
    }

    public void setGradeDescricao06(String gradeDescricao06) {
        this.gradeDescricao06 = gradeDescricao06;
    }

    public String getGradeDescricao07() {
        return gradeDescricao07;
    }

    public void setGradeDescricao07(String gradeDescricao07) {
        this.gradeDescricao07 = gradeDescricao07;
    }

    public String getGradeDescricao08() {
        return gradeDescricao08;
    }

    public void setGradeDescricao08(String gradeDescricao08) {
        this.gradeDescricao08 = gradeDescricao08;
    }

    public String getGradeDescricao09() {
        return gradeDescricao09;
    }

    public void setGradeDescricao09(String gradeDescricao09) {
        this.gradeDescricao09 = gradeDescricao09;
    }

    public String getGradeDescricao10() {
        return gradeDescricao10;
    }

    public void setGradeDescricao10(String gradeDescricao10) {
        this.gradeDescricao10 = gradeDescricao10;
    }

    public String getGradeDescricao11() {
        return gradeDescricao11;
    }

    public void setGradeDescricao11(String gradeDescricao11) {
        this.gradeDescricao11 = gradeDescricao11;
    }

    public String getGradeDescricao12() {
        return gradeDescricao12;
    }

    public void setGradeDescricao12(String gradeDescricao12) {
        this.gradeDescricao12 = gradeDescricao12;
    }

    public String getGradeDescricao13() {
        return gradeDescricao13;
    }

    public void setGradeDescricao13(String gradeDescricao13) {
        this.gradeDescricao13 = gradeDescricao13;
    }

    public String getGradeDescricao14() {
        return gradeDescricao14;
    }

    public void setGradeDescricao14(String gradeDescricao14) {
        this.gradeDescricao14 = gradeDescricao14;
    }

    /**
     * Slot 00 price, settable and readable. It is not summed by totalizarValorInformada and has no
     * Componente getter.
     */
    public BigDecimal getGradeValorVenda00() {
        return gradeValorVenda00;
    }

    public void setGradeValorVenda00(BigDecimal gradeValorVenda00) {
        this.gradeValorVenda00 = gradeValorVenda00;
    }
    
    public BigDecimal getGradeValorVenda01() {
        return gradeValorVenda01;
    }

    public void setGradeValorVenda01(BigDecimal gradeValorVenda01) {
        this.gradeValorVenda01 = gradeValorVenda01;
    }

    public BigDecimal getGradeValorVenda02() {
        return gradeValorVenda02;
    }

    public void setGradeValorVenda02(BigDecimal gradeValorVenda02) {
        this.gradeValorVenda02 = gradeValorVenda02;
    }

    public BigDecimal getGradeValorVenda03() {
        return gradeValorVenda03;
    }

    public void setGradeValorVenda03(BigDecimal gradeValorVenda03) {
        this.gradeValorVenda03 = gradeValorVenda03;
    }

    public BigDecimal getGradeValorVenda04() {
        return gradeValorVenda04;
    }

    public void setGradeValorVenda04(BigDecimal gradeValorVenda04) {
        this.gradeValorVenda04 = gradeValorVenda04;
    }

    public BigDecimal getGradeValorVenda05() {
        return gradeValorVenda05;
    }

    public void setGradeValorVenda05(BigDecimal gradeValorVenda05) {
        this.gradeValorVenda05 = gradeValorVenda05;
    }

    public BigDecimal getGradeValorVenda06() {
        return gradeValorVenda06;
    }

    public void setGradeValorVenda06(BigDecimal gradeValorVenda06) {
        this.gradeValorVenda06 = gradeValorVenda06;
    }

    public BigDecimal getGradeValorVenda07() {
        return gradeValorVenda07;
    }

    public void setGradeValorVenda07(BigDecimal gradeValorVenda07) {
        this.gradeValorVenda07 = gradeValorVenda07;
    }

    public BigDecimal getGradeValorVenda08() {
        return gradeValorVenda08;
    }

    public void setGradeValorVenda08(BigDecimal gradeValorVenda08) {
        this.gradeValorVenda08 = gradeValorVenda08;
    }

    public BigDecimal getGradeValorVenda09() {
        return gradeValorVenda09;
    }

    public void setGradeValorVenda09(BigDecimal gradeValorVenda09) {
        this.gradeValorVenda09 = gradeValorVenda09;
    }

    public BigDecimal getGradeValorVenda10() {
        return gradeValorVenda10;
    }

    public void setGradeValorVenda10(BigDecimal gradeValorVenda10) {
        this.gradeValorVenda10 = gradeValorVenda10;
    }

    public BigDecimal getGradeValorVenda11() {
        return gradeValorVenda11;
    }

    public void setGradeValorVenda11(BigDecimal gradeValorVenda11) {
        this.gradeValorVenda11 = gradeValorVenda11;
    }

    public BigDecimal getGradeValorVenda12() {
        return gradeValorVenda12;
    }

    public void setGradeValorVenda12(BigDecimal gradeValorVenda12) {
        this.gradeValorVenda12 = gradeValorVenda12;
    }

    public BigDecimal getGradeValorVenda13() {
        return gradeValorVenda13;
    }

    public void setGradeValorVenda13(BigDecimal gradeValorVenda13) {
        this.gradeValorVenda13 = gradeValorVenda13;
    }

    public BigDecimal getGradeValorVenda14() {
        return gradeValorVenda14;
    }

    public void setGradeValorVenda14(BigDecimal gradeValorVenda14) {
        this.gradeValorVenda14 = gradeValorVenda14;
    }

    /**
     * Display form of the slot 01 price: text from Diversos.mascaraMonetaria when the price is
     * above zero, otherwise an empty string, so zero and negative prices show blank. compareTo
     * ignores scale, so 0.00 also counts as zero. A null price throws at compareTo.
     */
    public String getGradeValorVendaComponente01() {
        return getGradeValorVenda01().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda01()) : 
                "";
    }

    public String getGradeValorVendaComponente02() {
        return getGradeValorVenda02().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda02()) :
                "";
    }

    public String getGradeValorVendaComponente03() {
        return getGradeValorVenda03().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda03()) : 
                "";
    }

    public String getGradeValorVendaComponente04() {
        return getGradeValorVenda04().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda04()) : 
                "";
    }

    public String getGradeValorVendaComponente05() {
        return getGradeValorVenda05().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda05()) : 
                "";
    }

    public String getGradeValorVendaComponente06() {
        return getGradeValorVenda06().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda06()) :
                "";
    }

    public String getGradeValorVendaComponente07() {
        return getGradeValorVenda07().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda07()) : 
                "";
    }

    public String getGradeValorVendaComponente08() {
        return getGradeValorVenda08().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda08()) : 
                "";
    }

    public String getGradeValorVendaComponente09() {
        return getGradeValorVenda09().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda09()) : 
                "";
    }

    public String getGradeValorVendaComponente10() {
        return getGradeValorVenda10().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda10()) : 
                "";
    }
    
    public String getGradeValorVendaComponente11() {
        return getGradeValorVenda11().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda11()) : 
                "";
    }

    public String getGradeValorVendaComponente12() {
        return getGradeValorVenda12().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda12()) : 
                "";
    }

    public String getGradeValorVendaComponente13() {
        return getGradeValorVenda13().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda13()) : 
                "";
    }

    /**
     * Slot 14 follows the same rule as slot 01. The other numbered Componente price getters
     * between them apply it to their own slot.
     */
    public String getGradeValorVendaComponente14() {
        return getGradeValorVenda14().compareTo(BigDecimal.ZERO) > 0 ? 
                Diversos.mascaraMonetaria(getGradeValorVenda14()) : 
                "";
    }

    /**
     * Stock as plain decimal text when above zero. Zero and negatives give an empty string, so 12
     * gives "12" and -3 gives "". A null stock throws on unboxing.
     */
    public String getGradeEstoqueComponente01() {
        return gradeEstoque01 > 0 ? gradeEstoque01.toString() : "";
    }
    
    public String getGradeEstoqueComponente02() {
        return gradeEstoque02 > 0 ? gradeEstoque02.toString() : "";
    }

    public String getGradeEstoqueComponente03() {
        return gradeEstoque03 > 0 ? gradeEstoque03.toString() : "";
    }

    public String getGradeEstoqueComponente04() {
        return gradeEstoque04 > 0 ? gradeEstoque04.toString() : "";
    }

    public String getGradeEstoqueComponente05() {
        return gradeEstoque05 > 0 ? gradeEstoque05.toString() : "";
    }

    public String getGradeEstoqueComponente06() {
        return gradeEstoque06 > 0 ? gradeEstoque06.toString() : "";
    }

    public String getGradeEstoqueComponente07() {
        return gradeEstoque07 > 0 ? gradeEstoque07.toString() : "";
    }

    public String getGradeEstoqueComponente08() {
        return gradeEstoque08 > 0 ? gradeEstoque08.toString() : "";
    }

    public String getGradeEstoqueComponente09() {
        return gradeEstoque09 > 0 ? gradeEstoque09.toString() : "";
    }

    public String getGradeEstoqueComponente10() {
        return gradeEstoque10 > 0 ? gradeEstoque10.toString() : "";
    }
    
    public String getGradeEstoqueComponente11() {
        return gradeEstoque11 > 0 ? gradeEstoque11.toString() : "";
    }

    public String getGradeEstoqueComponente12() {
        return gradeEstoque12 > 0 ? gradeEstoque12.toString() : "";
    }

    public String getGradeEstoqueComponente13() {
        return gradeEstoque13 > 0 ? gradeEstoque13.toString() : "";
    }

    public String getGradeEstoqueComponente14() {
        return gradeEstoque14 > 0 ? gradeEstoque14.toString() : "";
    }

    public Integer getGradeQuantidadeInformada01() {
        return gradeQuantidadeInformada01;
    }

    /**
     * Stores the value as given, null or negative included. No stock cap applies here, unlike
     * actionButtonPlusMinus. With blocking on, a value above stock stays until the next step on
     * this slot pulls it down to stock.
     */
    public void setGradeQuantidadeInformada01(Integer gradeQuantidadeInformada01) {
        this.gradeQuantidadeInformada01 = gradeQuantidadeInformada01;
    }

    public Integer getGradeQuantidadeInformada02() {
        return gradeQuantidadeInformada02;
    }

    public void setGradeQuantidadeInformada02(Integer gradeQuantidadeInformada02) {
        this.gradeQuantidadeInformada02 = gradeQuantidadeInformada02;
    }

    public Integer getGradeQuantidadeInformada03() {
        return gradeQuantidadeInformada03;
    }

    public void setGradeQuantidadeInformada03(Integer gradeQuantidadeInformada03) {
        this.gradeQuantidadeInformada03 = gradeQuantidadeInformada03;
    }

    public Integer getGradeQuantidadeInformada04() {
        return gradeQuantidadeInformada04;
    }

    public void setGradeQuantidadeInformada04(Integer gradeQuantidadeInformada04) {
        this.gradeQuantidadeInformada04 = gradeQuantidadeInformada04;
    }

    public Integer getGradeQuantidadeInformada05() {
        return gradeQuantidadeInformada05;
    }

    public void setGradeQuantidadeInformada05(Integer gradeQuantidadeInformada05) {
        this.gradeQuantidadeInformada05 = gradeQuantidadeInformada05;
    }

    public Integer getGradeQuantidadeInformada06() {
        return gradeQuantidadeInformada06;
    }

    public void setGradeQuantidadeInformada06(Integer gradeQuantidadeInformada06) {
        this.gradeQuantidadeInformada06 = gradeQuantidadeInformada06;
    }

    public Integer getGradeQuantidadeInformada07() {
        return gradeQuantidadeInformada07;
    }

    public void setGradeQuantidadeInformada07(Integer gradeQuantidadeInformada07) {
        this.gradeQuantidadeInformada07 = gradeQuantidadeInformada07;
    }

    public Integer getGradeQuantidadeInformada08() {
        return gradeQuantidadeInformada08;
    }

    public void setGradeQuantidadeInformada08(Integer gradeQuantidadeInformada08) {
        this.gradeQuantidadeInformada08 = gradeQuantidadeInformada08;
    }

    public Integer getGradeQuantidadeInformada09() {
        return gradeQuantidadeInformada09;
    }

    public void setGradeQuantidadeInformada09(Integer gradeQuantidadeInformada09) {
        this.gradeQuantidadeInformada09 = gradeQuantidadeInformada09;
    }

    public Integer getGradeQuantidadeInformada10() {
        return gradeQuantidadeInformada10;
    }

    public void setGradeQuantidadeInformada10(Integer gradeQuantidadeInformada10) {
        this.gradeQuantidadeInformada10 = gradeQuantidadeInformada10;
    }

    public Integer getGradeQuantidadeInformada11() {
        return gradeQuantidadeInformada11;
    }

    public void setGradeQuantidadeInformada11(Integer gradeQuantidadeInformada11) {
        this.gradeQuantidadeInformada11 = gradeQuantidadeInformada11;
    }

    public Integer getGradeQuantidadeInformada12() {
        return gradeQuantidadeInformada12;
    }

    public void setGradeQuantidadeInformada12(Integer gradeQuantidadeInformada12) {
        this.gradeQuantidadeInformada12 = gradeQuantidadeInformada12;
    }

    public Integer getGradeQuantidadeInformada13() {
        return gradeQuantidadeInformada13;
    }

    public void setGradeQuantidadeInformada13(Integer gradeQuantidadeInformada13) {
        this.gradeQuantidadeInformada13 = gradeQuantidadeInformada13;
    }

    public Integer getGradeQuantidadeInformada14() {
        return gradeQuantidadeInformada14;
    }

    public void setGradeQuantidadeInformada14(Integer gradeQuantidadeInformada14) {
        this.gradeQuantidadeInformada14 = gradeQuantidadeInformada14;
    }
    
    public String getCodigoComposto() {
        return codigoComposto;
    }

    public void setCodigoComposto(String codigoComposto) {
        this.codigoComposto = codigoComposto;
    }
    
    /**
     * Decides whether stepping is capped by stock. regraEstoque "N" or "L" means no cap. "S" means
     * a cap unless regraPropriedade is "N" or "L". Any other value, including "", means a cap. For
     * example, regraEstoque "S" with regraPropriedade "X" returns true, and with "L" returns
     * false. Matching is case-sensitive, so "s" takes the final return true.
     */
    public boolean isBloquearEstoque() {
        switch (regraEstoque) {
            case "S":
                // A null regraPropriedade throws here, but only when regraEstoque is "S".
                switch (regraPropriedade) {
                    case "N":
                    case "L":
                        return false;
                }
                
                // Reached for "S" when regraPropriedade matched neither inner case. The inner
                // switch has no default, so control falls out of it to this line.
                return true;
            case "N":
            case "L":
                return false;
        }
        
        // Any regraEstoque value not listed above falls through to capping.
        return true;
    }
    
    /**
     * The parameter name differs from the field, but the value is stored as regraPropriedade and
     * read only by isBloquearEstoque.
     */
    public void setRegraPropriedade(String propriedade) {
        this.regraPropriedade = propriedade;
    }

    public String getRegraEstoque() {
        return regraEstoque;
    }

    /**
     * Changing this between steps changes whether later steps are capped. Quantities already above
     * stock are not revised until their slot is stepped again.
     */
    public void setRegraEstoque(String regraEstoque) {
        this.regraEstoque = regraEstoque;
    }

    /**
     * Stock setters accept any Integer. A null here throws when the matching Componente getter
     * runs, or when a step on this slot reaches the cap comparison with blocking on.
     */
    public void setGradeEstoque01(Integer gradeEstoque01) {
        this.gradeEstoque01 = gradeEstoque01;
    }

    public void setGradeEstoque02(Integer gradeEstoque02) {
        this.gradeEstoque02 = gradeEstoque02;
    }

    public void setGradeEstoque03(Integer gradeEstoque03) {
        this.gradeEstoque03 = gradeEstoque03;
    }

    public void setGradeEstoque04(Integer gradeEstoque04) {
        this.gradeEstoque04 = gradeEstoque04;
    }

    public void setGradeEstoque05(Integer gradeEstoque05) {
        this.gradeEstoque05 = gradeEstoque05;
    }

    public void setGradeEstoque06(Integer gradeEstoque06) {
        this.gradeEstoque06 = gradeEstoque06;
    }

    public void setGradeEstoque07(Integer gradeEstoque07) {
        this.gradeEstoque07 = gradeEstoque07;
    }

    public void setGradeEstoque08(Integer gradeEstoque08) {
        this.gradeEstoque08 = gradeEstoque08;
    }

    public void setGradeEstoque09(Integer gradeEstoque09) {
        this.gradeEstoque09 = gradeEstoque09;
    }

    public void setGradeEstoque10(Integer gradeEstoque10) {
        this.gradeEstoque10 = gradeEstoque10;
    }
    
    public void setGradeEstoque11(Integer gradeEstoque11) {
        this.gradeEstoque11 = gradeEstoque11;
    }

    public void setGradeEstoque12(Integer gradeEstoque12) {
        this.gradeEstoque12 = gradeEstoque12;
    }

    public void setGradeEstoque13(Integer gradeEstoque13) {
        this.gradeEstoque13 = gradeEstoque13;
    }

    public void setGradeEstoque14(Integer gradeEstoque14) {
        this.gradeEstoque14 = gradeEstoque14;
    }

    /**
     * Returned as stored. Nothing in this class enforces it on quantities.
     */
    public Integer getQuantidadeMinimaPedido() {
        return quantidadeMinimaPedido;
    }

    public void setQuantidadeMinimaPedido(Integer quantidadeMinimaPedido) {
        this.quantidadeMinimaPedido = quantidadeMinimaPedido;
    }

    /**
     * Returns the raw stock, which can be zero or negative. getGradeEstoqueComponente01 blanks
     * those values instead.
     */
    public Integer getGradeEstoque01() {
        return gradeEstoque01;
    }

    public Integer getGradeEstoque02() {
        return gradeEstoque02;
    }

    public Integer getGradeEstoque03() {
        return gradeEstoque03;
    }

    public Integer getGradeEstoque04() {
        return gradeEstoque04;
    }

    public Integer getGradeEstoque05() {
        return gradeEstoque05;
    }

    public Integer getGradeEstoque06() {
        return gradeEstoque06;
    }

    public Integer getGradeEstoque07() {
        return gradeEstoque07;
    }

    public Integer getGradeEstoque08() {
        return gradeEstoque08;
    }

    public Integer getGradeEstoque09() {
        return gradeEstoque09;
    }

    public Integer getGradeEstoque10() {
        return gradeEstoque10;
    }

    public Integer getGradeEstoque11() {
        return gradeEstoque11;
    }

    public Integer getGradeEstoque12() {
        return gradeEstoque12;
    }

    public Integer getGradeEstoque13() {
        return gradeEstoque13;
    }

    public Integer getGradeEstoque14() {
        return gradeEstoque14;
    }
}
